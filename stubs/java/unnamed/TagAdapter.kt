// Stands in for the tag-flow library's adapter base (hongyang FlowLayout), which no registry
// serves: holds the tags and makes the view of each for a TagFlowLayout.
package unnamed

import android.view.View
import android.view.ViewGroup

abstract class TagAdapter<T>(private val items: List<T>?) {
    fun getCount(): Int = items?.size ?: 0

    fun getItem(position: Int): T = items!![position]

    abstract fun getView(parent: ViewGroup, position: Int, item: T): View
}
