/*
 * Single-method suspending receiver that takes each emitted value of type T.
 */
package unnamed

fun interface FlowCollector<in T> {
    suspend fun emit(value: T)
}
