/*
 * Writes each episode's title into drama_title and sets that view's selected state from check.
 * Because cells are reused, the state is set on every bind so that a stale selection is cleared.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dallevan.lib.data.model.UrlModel
import com.mm.qtmovie.R

/** Episode cells; the episode being played (check) is shown selected. */
class DramaAdapter(layoutResId: Int) : BaseQuickAdapter<UrlModel, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: UrlModel) {
        holder.setText(R.id.drama_title, item.title)
        holder.getView<View>(R.id.drama_title).isSelected = item.check
    }
}
