package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Key of an element type E below the base type B: safeCast picks the elements of type E.
 */
open class ContextKey<B : CoroutineContext.Element, E : B>(
    val baseKey: CoroutineContext.Key<B>,
    val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E>
