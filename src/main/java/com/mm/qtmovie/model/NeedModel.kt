/*
 * A mutable request with defaults of type -1, page 1 and empty keywords; the second constructor
 * sets only keywords.
 */
package com.mm.qtmovie.model

/**
 * A video list request: a type (cid, -1 for a keyword search), a 1-based page and keywords.
 */
class NeedModel() {
    var cid: Int = -1
    var page: Int = 1
    var keywords: String = ""

    constructor(keywords: String) : this() {
        this.keywords = keywords
    }
}
