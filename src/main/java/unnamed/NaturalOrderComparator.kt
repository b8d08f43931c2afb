/*
 * One shared instance that orders values by their own compareTo.
 */
package unnamed

/** Natural order; ReverseComparator reverses to it. */
internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
}
