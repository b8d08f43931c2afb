package com.mm.qtmovie.model

/**
 * One stored search word.
 */
class LocalModel(var title: String)
