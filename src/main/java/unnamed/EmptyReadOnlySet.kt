package unnamed

import java.util.Collections

/** The shared empty set that emptySet() returns. */
internal val EmptyReadOnlySet: Set<Nothing> = Collections.emptySet()

/** A read-only set of the one element. */
internal fun <T> singletonSetOf(element: T): Set<T> = Collections.singleton(element)
