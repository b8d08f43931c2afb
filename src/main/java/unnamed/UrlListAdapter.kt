/*
 * Binds each UrlModel row in three steps: decode the task's title as VideoModel JSON for the
 * label, map the task's state to status text, then set the progress bar and the check mark from
 * the item's flags.
 */
package unnamed

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dallevan.lib.data.model.UrlModel
import com.dallevan.lib.data.model.VideoModel
import com.google.gson.Gson
import com.mm.qtmovie.R

/**
 * Download rows: the video's name and episode (from the VideoModel JSON kept as the task title),
 * the task's state and progress, and in edit mode (showCheck) the row's check mark.
 */
class UrlListAdapter(layoutResId: Int) : BaseQuickAdapter<UrlModel, BaseViewHolder>(layoutResId) {
    private val gson = Gson()

    override fun convert(holder: BaseViewHolder, item: UrlModel) {
        val task = item.videoTaskItem
        // When the title is not VideoModel JSON, runCatching turns the parse failure into null,
        // and so does a null parse result.
        val video = runCatching { gson.fromJson(task.title, VideoModel::class.java) }.getOrNull()
        // With no video the plain item title is used; null name parts become empty, so a video
        // with only vod_name shows that name plus a trailing space.
        val name = if (video == null) item.title else "${video.vod_name ?: ""} ${video.vod_title ?: ""}"
        holder.setText(R.id.item_name, name)
            .setText(R.id.url_status, status(task))
            .setGone(R.id.item_check, !item.showCheck)
            .setImageResource(R.id.item_check, if (item.check) R.drawable.ic_check_on else R.drawable.ic_check_off)
        // The percentage is truncated for the bar, e.g. 42.9 shows 42.
        holder.getView<ProgressBar>(R.id.url_progress).progress = task.percent.toInt()
    }

    /**
     * Checks run top to bottom and the first match wins; a task in none of these states shows just
     * its truncated percentage.
     */
    private fun status(task: VideoTaskItem): String = when {
        task.isPending() -> "已完成"
        task.isStopped() -> "已暂停 ${task.percent.toInt()}%"
        task.isWaiting() -> "等待中"
        task.isIdle() -> "未开始"
        else -> "${task.percent.toInt()}%"
    }
}
