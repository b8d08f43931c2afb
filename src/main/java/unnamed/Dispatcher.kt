/*
 * Every subclass reports the companion Key, so looking up Key in a context finds whichever
 * Dispatcher it holds.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/** A context element that dispatches work; Key finds it in a context. */
abstract class Dispatcher : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<Dispatcher>

    override val key: CoroutineContext.Key<*> get() = Key
}
