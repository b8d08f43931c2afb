/*
 * Shows download tasks, either in-progress or finished depending on the sourceType argument, and
 * lets the user act on them. Item clicks toggle selection in edit mode, start or resume downloads
 * in the download list, and in the finished list either open the local player or delete a task
 * whose file is gone. Outside callers push changes through addItem, addItemToTop, updateItem and
 * refresh, which do their adapter work inside post. initView must run first, since it creates the
 * adapter every other method uses.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.dallevan.lib.base.BaseViewModel
import com.google.gson.Gson
import com.dallevan.lib.data.model.UrlModel
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.PlayLocalActivity
import com.mm.qtmovie.R

class VideoListFragment : BaseFragment<BaseViewModel, ActivityDownListBinding>() {

    companion object {
        /**
         * 0：下载列表
         * 1：下载完成列表
         */
        fun newInstance(sourceType: Int): VideoListFragment {
            return VideoListFragment().also {
                // Storing sourceType in the arguments bundle keeps it across fragment recreation.
                it.arguments = Bundle().apply { putInt("sourceType", sourceType) }
            }
        }
    }

    private lateinit var mAdapter: UrlListAdapter
    /**
     * requireArguments throws if the fragment was built without newInstance, so sourceType is only
     * safe to read on such instances.
     */
    private val sourceType by lazy { requireArguments().getInt("sourceType") }
    /**
     * When true, clicks only flip a row's check flag, and setEditMode is the only place that
     * changes it.
     */
    private var editMode = false

    override fun layoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.activity_down_list)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = UrlListAdapter(R.layout.item_url)
        binding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding().recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val videoTaskItem = mAdapter.data[position].videoTaskItem
            if (editMode) {
                mAdapter.data[position].check = !mAdapter.data[position].check
                mAdapter.notifyItemChanged(position)
            } else if (sourceType == 0) {
                // A download that is neither waiting nor stopped is left alone on click.
                if (videoTaskItem.isWaiting()) {
                    DownloadManager.getInstance().start(videoTaskItem.url)
                } else if (videoTaskItem.isStopped()) {
                    DownloadManager.getInstance().resume(videoTaskItem.url)
                }
            } else if (FileUtils.isFileExists(videoTaskItem.localFile)) {
                // The task title holds a JSON VideoModel, and the task url is passed as the
                // playback path.
                startActivity(
                    Intent(
                        requireActivity(),
                        PlayLocalActivity::class.java
                    )
                        .putExtra("video", Gson().fromJson(videoTaskItem.title,
                            VideoModel::class.java))
                        .putExtra("videoPath", videoTaskItem.url)
                )
            } else {
                // A finished task whose local file is missing is removed through DownloadManager,
                // and the user is told.
                DownloadManager.getInstance().delete(videoTaskItem.url, true)
                ToastHelper.show(this, "文件不存在,已删除")
            }
        }
    }

    fun addItem(item: VideoTaskItem) {
        post {
            mAdapter.addData(UrlModel(item))
        }

    }

    fun addItemToTop(item: VideoTaskItem) {
        post {
            mAdapter.addData(0, UrlModel(item))
            // Scrolling to position 0 keeps the newly inserted row in view.
            binding().recyclerView.scrollToPosition(0)
        }
    }

    /**
     * 切换全选状态
     */
    fun toggleSelectAll() {
        // all returns true on an empty list, so the toggle then does nothing; with 2 of 3 rows
        // checked it checks all three.
        val isAllChecked = mAdapter.data.all { it.check }
        mAdapter.data.forEach { it.check = !isAllChecked }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 删除所有选中的项
     */
    fun deleteChecked() {
        // Removing through the iterator avoids a ConcurrentModificationException while filtering
        // the adapter's list in place.
        val iterator = mAdapter.data.iterator()
        while (iterator.hasNext()) {
            val model = iterator.next()
            if (model.check) {
                DownloadManager.getInstance().delete(model.url, true)
                iterator.remove()
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    fun setEditMode(enabled: Boolean) {
        editMode = enabled
        // Entering or leaving edit mode clears every check, so no earlier selection carries over.
        mAdapter.data.forEach {
            it.showCheck = enabled
            it.check = false
        }
        mAdapter.notifyDataSetChanged()
    }

    fun refresh() {
        post { mAdapter.notifyDataSetChanged() }
    }

    fun updateItem(item: VideoTaskItem) {
        post {
            // A finished task only redraws its matching row, and a task with no row is ignored.
            if (item.isPending()) {
                // A pending task only redraws the first row with the same url.
                val urlModel =
                    mAdapter.data.firstOrNull { it.url == item.url }
                if (urlModel == null) return@post
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(urlModel))
            } else {

                // Otherwise the newer task object replaces the first matching row's, and the whole
                // list redraws even if no row matched.
                for (model in mAdapter.data) {
                    if (model.url == item.url) {
                        model.videoTaskItem = item
                        break
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}
