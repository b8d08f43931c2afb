package unnamed

internal abstract class tx(
    private val arity: Int,
    completion: t8<Any?>?
) : sx(completion), hh<Any?> {
    constructor(arityParam: Int) : this(arityParam, null)

    override fun getArity(): Int = arity

    /**
     * Without a completion, this prints as a lambda instead of as a continuation.
     */
    override fun toString(): String =
        if (completion == null) sw.renderLambdaToString(this)
        else super.toString()
}
