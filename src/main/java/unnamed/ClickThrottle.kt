/*
 * As an object, it keeps one timestamp shared by every caller, and a rejected click does not move
 * that timestamp.
 */
package unnamed

import android.os.SystemClock

object ClickThrottle {
    private const val INTERVAL = 500L
    private var lastClick = 0L

    /** True when the previous accepted click was less than 500 ms ago. */
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The very first call is accepted because lastClick starts at 0. For example, after a
        // click accepted at 1000 ms, a click at 1400 ms is rejected and one at 1500 ms is
        // accepted.
        if (lastClick != 0L && now - lastClick < INTERVAL) return true
        lastClick = now
        return false
    }
}
