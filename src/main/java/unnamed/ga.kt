package unnamed

/** Names a value for its text form. */
object ga {
    fun a(value: Any): String = value::class.java.simpleName
}
