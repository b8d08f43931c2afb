/*
 * Binds the name, the episode title and the poster of each card. The episode line is hidden when
 * showEpisode is false or the title is null or empty, so a card shows either a real title or
 * nothing.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.R

/** Recently watched videos as poster cards; with showEpisode, each card names the episode reached. */
class RecentVideoAdapter(layoutResId: Int, private val showEpisode: Boolean) :
    BaseQuickAdapter<VideoModel, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: VideoModel) {
        holder.setText(R.id.item_name, item.vod_name)
            .setText(R.id.item_info, item.vod_title)
            .setGone(R.id.item_info, !showEpisode || item.vod_title.isNullOrEmpty())
        CoverLoader.load(holder.getView(R.id.item_cover), item.vod_pic)
    }
}
