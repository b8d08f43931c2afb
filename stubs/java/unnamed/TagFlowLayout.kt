// Stands in for the tag-flow view (hongyang FlowLayout), which no registry serves: a
// wrapping FlexboxLayout with one child per tag of its adapter, reporting taps by position.
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlexboxLayout(context, attrs) {
    private var tagClickListener: ((View, ViewGroup, Int) -> Unit)? = null

    /** Setting an adapter replaces the children with its tags. */
    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            showTags()
        }

    init {
        flexWrap = FlexWrap.WRAP
    }

    /** The listener gets the tapped tag's view, this layout and the tag's position. */
    fun setOnTagClickListener(listener: (View, ViewGroup, Int) -> Unit) {
        tagClickListener = listener
    }

    private fun showTags() {
        removeAllViews()
        @Suppress("UNCHECKED_CAST")
        val tags = adapter as TagAdapter<Any?>? ?: return
        for (position in 0 until tags.getCount()) {
            val view = tags.getView(this, position, tags.getItem(position))
            view.setOnClickListener { tagClickListener?.invoke(it, this, position) }
            addView(view)
        }
    }
}
