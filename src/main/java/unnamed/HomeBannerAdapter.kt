/*
 * Builds a new cover image for every banner page, sized to fill the page and center-cropped, and
 * hands the carousel item's poster URL to CoverLoader.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dallevan.lib.data.model.CarouselModel
import com.ixnolin.view.VideoCoverImageView

/** Banner pages: the carousel video's poster, filling the page. */
class HomeBannerAdapter : BannerAdapter<CarouselModel>() {
    override fun createView(parent: ViewGroup, item: CarouselModel, position: Int): View {
        val image = VideoCoverImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // message may be null, and then CoverLoader is still called, with a null URL.
        CoverLoader.load(image, item.message?.vod_pic)
        return image
    }
}
