/*
 * Declares only take(n); each implementer decides what its result holds for a given n.
 */
package unnamed

/**
 * Extends Sequence with take, whose result is again a Sequence, so calls chain.
 */
public interface TakeSequence<T> : Sequence<T> {
    public fun take(n: Int): Sequence<T>
}
