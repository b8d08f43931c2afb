/*
 * Defines a Dispatcher that can also be closed; its Key finds such an element by casting, yielding
 * null otherwise.
 */
package unnamed

import java.io.Closeable
import kotlin.coroutines.CoroutineContext

/**
 * 可关闭的 Dispatcher，Key 用于从上下文元素中取出该类型
 * */
public abstract class CloseableElement : Dispatcher(), Closeable {
    public companion object Key : ContextKey<Dispatcher, CloseableElement>(
        Dispatcher.Key,
        { element: CoroutineContext.Element -> element as? CloseableElement }
    )
}
