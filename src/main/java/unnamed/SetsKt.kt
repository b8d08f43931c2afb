package unnamed

/**
 * Returns an empty read-only set.
 */
public fun <T> emptySet(): Set<T> = EmptyReadOnlySet

/**
 * Returns the empty set when the receiver has no elements, a single-element set when it has one,
 * and the receiver itself otherwise.
 */
public fun <T> Set<T>.simplifySet(): Set<T> =
    when (size) {
        0 -> emptySet()
        // Only the one-element case builds a new set. Larger sets are returned as the same
        // instance.
        1 -> singletonSetOf(iterator().next())
        else -> this
    }
