package unnamed

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

private fun checkJob(context: CoroutineContext) {
    require(context[CoroutineJob] == null) { "Flow context cannot contain job in it. Had $context" }
}

/**
 * Returns a flow that runs in [context]; a channel flow is fused with it instead of being wrapped.
 */
public fun <T> Flow<T>.flowWithContext(context: CoroutineContext): Flow<T> {
    checkJob(context)

    return if (context == EmptyContext) this
    else if (this is ChannelFlow<T>) fuse(context = context)
    else ChannelFlowOperator(this, context)
}
