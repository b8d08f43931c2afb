package unnamed

internal abstract class u8(
    completion: t8<Any?>?,
    private val _context: b9?
) : o3(completion) {
    constructor(completion: t8<Any?>?) : this(completion, completion?.context)

    override val context: b9
        get() = _context!!

    @Transient
    private var intercepted: t8<Any?>? = null

    /**
     * The interceptor is asked once, and its result, or this when there is none, is cached.
     */
    fun intercepted(): t8<Any?> =
        intercepted
            ?: (context[v8]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    protected override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[v8]!!.releaseInterceptedContinuation(intercepted)
        }
        // The cache now holds t7.a, so a later intercepted() returns it without asking again.
        this.intercepted = t7.a
    }
}
