package unnamed

/**
 * Extends mz with take, whose result is again an mz, so calls chain.
 */
public interface TakeChannel<T> : mz<T> {
    public fun take(n: Int): mz<T>
}
