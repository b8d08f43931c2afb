/*
 * Builds each row's text from the episode title plus a watched percentage, then sets the check
 * mark's visibility and picture from the item's edit flags before loading the poster.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.R

/**
 * Watch history or favourites: poster, name, and the episode reached with how much of it was
 * watched. In edit mode (showCheck) each row shows its check mark.
 */
class HistoryAdapter(layoutResId: Int) : BaseQuickAdapter<VideoModel, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: VideoModel) {
        // A null title becomes the empty string, so the row can show just the percentage.
        var info = item.vod_title ?: ""
        // Skipped when full_time is 0 or less, which also keeps the division below from dividing
        // by zero; look_time 30 of full_time 120 shows 25%.
        if (item.full_time > 0) {
            info += "  已看${item.look_time * 100 / item.full_time}%"
        }
        holder.setText(R.id.item_name, item.vod_name)
            .setText(R.id.item_info, info)
            .setGone(R.id.item_check, !item.showCheck)
            .setImageResource(R.id.item_check, if (item.check) R.drawable.ic_check_on else R.drawable.ic_check_off)
        CoverLoader.load(holder.getView(R.id.item_cover), item.vod_pic)
    }
}
