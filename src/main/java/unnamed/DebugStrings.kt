package unnamed

/** Names a value for its text form. */
internal val Any.classSimpleName: String get() = javaClass.simpleName
