package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

public abstract class AbstractCoroutine<in T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : JobBase(active), Continuation<T>, CoroutineScope {
    init {
        if (initParentJob) initParentJob(parentContext[CoroutineJob])
    }

    /**
     * The context of this coroutine that includes this coroutine as a [Job].
     */
    protected val scopeContext: CoroutineContext = parentContext + this

    /**
     * Returns the context of this coroutine.
     */
    final override val context: CoroutineContext get() = scopeContext

    /**
     * Returns [scopeContext].
     */
    public override val coroutineContext: CoroutineContext get() = scopeContext

    override fun isActive(): Boolean = super.isActive()

    /**
     * Called when this coroutine completes with a value.
     */
    protected open fun onCompleted(value: T) {}

    /**
     * Called when this coroutine completes with an exception;
     * [handled] tells whether the exception was already handled.
     */
    protected open fun onCompleteExceptionally(exception: Throwable, handled: Boolean) {}

    /**
     * Called with the completion state after [resumeWith] has completed this coroutine.
     */
    protected open fun afterResume(state: Any?) {
        afterCompletion(state)
    }

    public final override fun resumeWith(result: Result<T>) {
        val state = makeCompletingOnce(result.toState())
        if (state === COMPLETING_PENDING) return
        afterResume(state)
    }

    override fun cancellationExceptionMessage(): String = "$classSimpleName was cancelled"

    final override fun handleOnCompletionException(exception: Throwable) {
        handleCoroutineException(scopeContext, exception)
    }

    override fun nameString(): String {
        val coroutineName = context.coroutineName ?: return super.nameString()
        return "\"$coroutineName\":${super.nameString()}"
    }

    final override fun onCompletionInternal(state: Any?) {
        if (state is CompletedExceptionally) {
            onCompleteExceptionally(state.exception, state.handled)
            return
        }
        onCompleted(state as T)
    }

    /**
     * Starts this coroutine with the given start strategy.
     */
    public fun <R> start(start: CoroutineStart, receiver: R, block: suspend R.() -> T) {
        start.invoke(block, receiver, this)
    }
}
