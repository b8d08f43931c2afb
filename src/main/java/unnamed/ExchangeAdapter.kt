/*
 * Fills each row's three texts from the ScoreModel with chained setText calls. All three are set
 * on every bind, so a reused row does not keep old text.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dallevan.lib.data.model.ScoreModel
import com.mm.qtmovie.R

/** Score log rows: what the score was for, the signed score and when. */
class ExchangeAdapter(layoutResId: Int) : BaseQuickAdapter<ScoreModel, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ScoreModel) {
        holder.setText(R.id.log_name, item.name)
            .setText(R.id.log_score, item.score)
            .setText(R.id.log_time, item.time)
    }
}
