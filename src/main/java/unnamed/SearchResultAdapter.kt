/*
 * Fills each result row with the name, the labelled director and actors, and the poster; a null
 * director or actor leaves only its label, never the word null.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.R

/** Search results: poster, name, director and actors. */
class SearchResultAdapter(layoutResId: Int) : BaseQuickAdapter<VideoModel, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: VideoModel) {
        holder.setText(R.id.item_name, item.vod_name)
            .setText(R.id.item_director, "导演：${item.vod_director ?: ""}")
            .setText(R.id.item_actor, "演员：${item.vod_actor ?: ""}")
        CoverLoader.load(holder.getView(R.id.item_cover), item.vod_pic)
    }
}
