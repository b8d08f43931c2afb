/*
 * A ViewPager that ignores swipe gestures, so pages change only through setCurrentItem, which
 * smooth-scrolls unless told otherwise.
 */
package com.dallevan.lib.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import unnamed.ScrollLocker

class SuperViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null) : ViewPager(context, attrs) {
    private val scrollLocker = ScrollLocker(this)

    override fun setCurrentItem(item: Int) {
        setCurrentItem(item, true)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        val scrollState = scrollLocker.scrollState
        // The scroll locker's state is locked only for the duration of the page change and
        // unlocked right after it returns.
        scrollState.isLocked = true
        super.setCurrentItem(item, smoothScroll)
        scrollState.isLocked = false
    }

    // 禁止手势滑动
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Reporting every touch as consumed without acting on it keeps the base ViewPager's drag
     * handling from running.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return true
    }
}
