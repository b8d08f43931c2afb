package unnamed

/** A source of values that TakeChannel limits. */
interface mz<T>
