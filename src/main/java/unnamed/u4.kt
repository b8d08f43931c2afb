package unnamed

import java.util.concurrent.CancellationException

public interface u4<E> : iz<E> {
    public fun g(): iw<E>
    /**
     * The cause defaults to null, so callers may cancel without giving a reason.
     */
    public fun cancel(cause: CancellationException? = null)
}
