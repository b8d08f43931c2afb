/*
 * Pairs a pager with one mutable ScrollState, created with the locker and never replaced.
 */
package unnamed

import androidx.viewpager.widget.ViewPager

/**
 * Scroll state of a pager: isLocked is true while the page is being changed from code.
 */
class ScrollLocker(val pager: ViewPager) {
    class ScrollState {
        var isLocked = false
    }

    val scrollState = ScrollState()
}
