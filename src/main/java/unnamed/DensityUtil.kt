/*
 * Converts dp to pixels, rounding by adding 0.5 before truncating. For example, 10 dp at density
 * 2.75 gives 27.5 + 0.5 = 28 px.
 */
package unnamed

import android.content.Context
import android.content.res.Resources

object DensityUtil {
    /** Without a context the system density is used. */
    fun dp2px(context: Context?, dp: Float): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Returns the width in pixels from the current display metrics.
     */
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
