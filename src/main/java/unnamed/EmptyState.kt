/*
 * Singleton task state whose value is always zero and whose clear does nothing.
 */
package unnamed

object EmptyState : TaskState {
    override val value: Int
        get() = DEFAULT_VALUE

    override fun clear() {
    }

    const val DEFAULT_VALUE = 0
}
