package unnamed

/**
 * Represents an iterator for retrieving elements asynchronously.
 *
 * @param E The type of the elements retrieved by the iterator.
 */
public interface SuspendIterator<E> {
    /**
     * Gets element of this iterator.
     */
    public fun next(): E

    /**
     * Returns whether another element is available, suspending if needed.
     */
    public suspend operator fun hasNext(): Boolean
}
