/*
 * Generic response wrapper: a status code, a message, several string fields with empty defaults,
 * and the typed payload in data.
 */
package com.dallevan.lib.data.model

data class Res<T>(
    var code: Int= 0,
    var msg: String= "",
    var version: String= "",
    var qtversion:String= "",
    var url: String= "",
    var email: String= "",
    var ad_type: String= "",

    val data: T

)
