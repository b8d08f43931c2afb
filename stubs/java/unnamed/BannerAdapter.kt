// Stands in for the page adapter base of the banner library (zhpan BannerViewPager), which no
// registry serves: makes the page view of one item of a BannerViewPager.
package unnamed

import android.view.View
import android.view.ViewGroup

abstract class BannerAdapter<T> {
    abstract fun createView(parent: ViewGroup, item: T, position: Int): View
}
