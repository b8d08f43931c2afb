/*
 * Fills each grid cell with the video's name and poster; implementing LoadMoreModule gives the
 * adapter the library's load-more support, which the owning list drives page by page.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.R

/** Video cells of one type's paged list (poster and name); pages in through its load-more module. */
class MovieAdapter(layoutResId: Int) : BaseQuickAdapter<VideoModel, BaseViewHolder>(layoutResId),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VideoModel) {
        holder.setText(R.id.item_name, item.vod_name)
        CoverLoader.load(holder.getView(R.id.item_cover), item.vod_pic)
    }
}
