/*
 * Extends SendChannel with openSubscription, which returns a ReceiveChannel to read from, and with
 * a cancel that takes an optional cause.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

public interface BroadcastChannel<E> : SendChannel<E> {
    public fun openSubscription(): ReceiveChannel<E>
    /**
     * The cause defaults to null, so callers may cancel without giving a reason.
     */
    public fun cancel(cause: CancellationException? = null)
}
