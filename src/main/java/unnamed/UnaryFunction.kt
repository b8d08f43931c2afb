/*
 * A one-argument function type whose call syntax comes from operator invoke.
 */
package unnamed

public interface UnaryFunction<in P1, out R> : Function<R> {
    public operator fun invoke(p1: P1): R
}
