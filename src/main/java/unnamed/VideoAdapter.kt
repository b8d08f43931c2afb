/*
 * Binds episode cells for download: each cell shows its title, and the mark shows only when the
 * item carries a download task.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dallevan.lib.data.model.UrlModel
import com.mm.qtmovie.R

/** Episode cells for downloading; an episode that has a download task carries the 下载 mark. */
class VideoAdapter(layoutResId: Int) : BaseQuickAdapter<UrlModel, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: UrlModel) {
        // setGone(true) hides the mark, so a null videoTaskItem means no mark.
        holder.setText(R.id.drama_title, item.title)
            .setGone(R.id.drama_mark, item.videoTaskItem == null)
    }
}
