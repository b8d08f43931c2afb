/*
 * Draws one flat list of RecModel rows as two view types, chosen per row by its header flag:
 * header rows inflate headLayoutResId and show a title, the others inflate layoutResId and show a
 * poster and a name. The two header controls are registered in init, so their taps reach the
 * adapter's child click listener.
 */
package unnamed

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mm.qtmovie.R
import com.mm.qtmovie.model.RecModel

/**
 * Home grid: a type header (title, 换一换 and 更多, which report as child clicks) across the whole
 * row, then the type's video cells. The list is the caller's own, so its in-place edits show on
 * notify.
 */
class RecAdapter(layoutResId: Int, private val headLayoutResId: Int, data: MutableList<RecModel>) :
    BaseQuickAdapter<RecModel, BaseViewHolder>(layoutResId, data) {

    init {
        addChildClickViewIds(R.id.change, R.id.more)
        // Headers return the manager's spanCount so that they fill the row; with 3 columns a
        // header takes 3 spans and each video takes 1.
        setGridSpanSizeLookup { manager, viewType, _ ->
            if (viewType == TYPE_HEAD) manager.spanCount else 1
        }
    }

    /**
     * Indexes data directly, so position has to be a data position, as the library passes it here.
     */
    override fun getDefItemViewType(position: Int): Int =
        if (data[position].header) TYPE_HEAD else TYPE_VIDEO

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == TYPE_HEAD) createBaseViewHolder(parent, headLayoutResId)
        else super.onCreateDefViewHolder(parent, viewType)

    override fun convert(holder: BaseViewHolder, item: RecModel) {
        if (item.header) {
            holder.setText(R.id.head_title, item.title)
        } else {
            // videoModel may be null, and then the name and the cover receive null.
            holder.setText(R.id.item_name, item.videoModel?.vod_name)
            CoverLoader.load(holder.getView(R.id.item_cover), item.videoModel?.vod_pic)
        }
    }

    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_HEAD = 1
    }
}
