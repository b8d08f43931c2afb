package unnamed

import java.util.Arrays
import java.util.Collections

// Returns this array itself when reuse is allowed and it already is an Object[], else an Object[] copy.
@Suppress("UNCHECKED_CAST")
internal fun <T> Array<out T?>.toObjectArray(canReuse: Boolean): Array<Any?> =
    if (!canReuse || this.javaClass != Array<Any?>::class.java) Arrays.copyOf(this, this.size, Array<Any?>::class.java)
    else this as Array<Any?>

/**
 * Returns an immutable one-element list, so add, remove and set throw
 * UnsupportedOperationException.
 */
internal fun <T> asList(element: T): List<T> =
    Collections.singletonList(element)
