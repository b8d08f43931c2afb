/*
 * Creates a new TextView for every hot word, with its padding, text size, colour, background and
 * Flexbox margins set in code rather than inflated from a layout.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.mm.qtmovie.R

/** Hot search words as tags, styled and spaced like the search history tags. */
class HotTagAdapter(tags: List<String>?) : TagAdapter<String>(tags) {
    override fun getView(parent: ViewGroup, position: Int, item: String): View {
        val context = parent.context
        val textView = TextView(context)
        textView.text = item
        // DensityUtil.dp2px turns the dp values into pixels for this screen, so the padding of 13
        // by 5 dp keeps its size across densities.
        textView.setPadding(
            DensityUtil.dp2px(context, 13f), DensityUtil.dp2px(context, 5f),
            DensityUtil.dp2px(context, 13f), DensityUtil.dp2px(context, 5f)
        )
        textView.setTextColor(Color.WHITE)
        textView.textSize = 12f
        textView.setBackgroundResource(R.drawable.bg_f4f4f4_r5)
        val params = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The margins run left, top, right, bottom: none on the left, 5 dp on top and to the
        // right, 14 dp below.
        params.setMargins(0, DensityUtil.dp2px(context, 5f), DensityUtil.dp2px(context, 5f), DensityUtil.dp2px(context, 14f))
        textView.layoutParams = params
        return textView
    }
}
