/*
 * A completion state that carries the failure cause and a handled flag. The flag moves from 0 to 1
 * atomically, at most once, even when several threads call makeHandled.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal open class CompletedExceptionally constructor(
    public val cause: Throwable,
    handled: Boolean = false
) {
    /**
     * An Int is used because AtomicIntegerFieldUpdater needs a volatile int field. 1 means
     * handled.
     */
    @Volatile
    private var _handled: Int = if (handled) 1 else 0
    /**
     * Reads the volatile field, so a mark made on another thread is seen here.
     */
    val isHandled: Boolean get() = _handled != 0

    /**
     * Atomically marks this state as __handled__ if it was not marked yet.
     */
    fun makeHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    /**
     * Prints the runtime class's simple name, so subclasses show their own name.
     */
    override fun toString(): String = "$classSimpleName[$cause]"

    companion object {
        /**
         * The updater finds the field by name, so renaming _handled breaks it.
         */
        private val handledUpdater: AtomicIntegerFieldUpdater<CompletedExceptionally> =
            AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally::class.java, "_handled")
    }
}
