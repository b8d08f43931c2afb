/*
 * Interface pairing a readable Int value with a clear operation; each implementation defines both.
 */
package unnamed

/** A state holding an Int value that can be cleared. */
interface TaskState {
    val value: Int

    fun clear()
}
