/*
 * Hands the request to Glide, tied to the view. The placeholder drawable doubles as the error
 * image, so a failed load looks the same as one still loading.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.mm.qtmovie.R

/** Loads a poster into an image view; the plain placeholder shows while loading and when it fails. */
object CoverLoader {
    fun load(view: ImageView, url: String?) {
        Glide.with(view)
            .load(url)
            .placeholder(R.drawable.item_cover_placeholder)
            .error(R.drawable.item_cover_placeholder)
            .into(view)
    }
}
