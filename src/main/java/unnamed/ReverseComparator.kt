/*
 * Comparator that sorts comparables in descending order by swapping its arguments, and whose
 * reversed form is NaturalOrderComparator.
 */
package unnamed

import java.util.Comparator

private object ReverseComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
