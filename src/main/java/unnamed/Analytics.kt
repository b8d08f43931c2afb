/*
 * Accepts any context and event name. A null params map adds an empty suffix to the log line
 * rather than the word null.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.LogUtils

/**
 * Event counting; with no analytics service the event is written to the log.
 */
object Analytics {
    fun track(context: Context, event: String, params: Map<String, String>?) {
        LogUtils.i("track: $event ${params ?: ""}")
    }
}
