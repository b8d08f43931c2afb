package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.Channel

open class ActorCoroutine<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>,
    active: Boolean
) : ChannelCoroutine<E>(parentContext, channel, initParentJob = false, active = active), ActorScope<E> {
    init { initParentJob(parentContext[CoroutineJob]) }

    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }

    override fun cancel(cause: Throwable?) {
        val cancelException = when(cause) {
            null -> null
            is CancellationException -> cause
            else -> createCancellationException("$classSimpleName was cancelled", cause)
        }
        channel.cancel(cancelException)
    }
}
