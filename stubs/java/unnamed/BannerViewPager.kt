// Stands in for the banner view (com.zhpan.bannerview.BannerViewPager), which no registry serves: an androidx
// ViewPager that shows one page per item, moves to the next page every interval while its lifecycle is
// resumed, and reports taps by position. Its setters keep the short names the app calls.
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    private val items = ArrayList<T>()
    private var bannerAdapter: BannerAdapter<T>? = null
    private var pageClickListener: ((View, Int) -> Unit)? = null
    private var interval = 3000L
    private var resumed = false
    private val next = object : Runnable {
        override fun run() {
            // Going past the last page scrolls back across all pages to the first; zhpan's
            // BannerViewPager loops on to the first page as if it came next.
            if (items.size > 1) setCurrentItem((currentItem + 1) % items.size, true)
            postDelayed(this, interval)
        }
    }

    /** Indicator visibility: this stand-in draws no indicator. */
    fun L(visibility: Int) = this

    /** Width of the neighbouring pages' edges: this stand-in shows whole pages only. */
    fun N(width: Int) = this

    /** Page change duration in ms: the ViewPager's own smooth scroll is used. */
    fun P(duration: Int) = this

    /** Auto-play runs only while [lifecycle] is resumed. */
    fun E(lifecycle: Lifecycle) = apply {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> { resumed = true; restartAutoPlay() }
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> { resumed = false; restartAutoPlay() }
                else -> {}
            }
        })
    }

    /** Auto-play interval in ms. */
    fun I(interval: Int) = apply { this.interval = interval.toLong() }

    fun G(adapter: BannerAdapter<T>) = apply { bannerAdapter = adapter }

    /** The listener gets the tapped page and its position in the data. */
    fun J(listener: (View, Int) -> Unit) = apply { pageClickListener = listener }

    /** Creates the pages; the data comes with [C]. */
    fun g() = apply { adapter = Pages() }

    /** Shows [list], from its first item. */
    fun C(list: List<T>) {
        items.clear()
        items.addAll(list)
        adapter?.notifyDataSetChanged()
        currentItem = 0
        restartAutoPlay()
    }

    private fun restartAutoPlay() {
        removeCallbacks(next)
        if (resumed && items.size > 1) postDelayed(next, interval)
    }

    private inner class Pages : PagerAdapter() {
        override fun getCount() = items.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = bannerAdapter!!.createView(container, items[position], position)
            page.setOnClickListener { pageClickListener?.invoke(it, position) }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        // New data replaces every page.
        override fun getItemPosition(obj: Any) = POSITION_NONE
    }
}
