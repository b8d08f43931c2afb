/*
 * Shows the episodes of one video in a grid and lets the user queue or cancel a download for each.
 * On creation it registers a download listener and asks the download manager for tasks stored
 * under this video's name. Both the loaded tasks and pending events pass through refreshTaskItem
 * to the UI thread, where updateTaskOnUi attaches each task to the episode with the same url and
 * recounts the badge. Tapping an idle episode starts its download directly for VIP users, or after
 * a reward video for everyone else. Tapping any other episode cancels it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dallevan.lib.base.BaseViewModel
import com.google.gson.Gson
import com.kc.openset.OSETVideoListener
import com.kc.openset.ad.OSETRewardVideoCache
import com.lxj.xpopup.impl.LoadingPopupView
import com.dallevan.lib.data.model.UrlModel
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.R

class VideoSelectFragment : BaseFragment<BaseViewModel, FragmentDownNumBinding>() {

    // 使用companion object提供静态方法
    companion object Factory {
        /**
         * The "video" entry is the only input; the lazy videoModel reads it back with !!, so a
         * fragment created without it throws on first access.
         */
        fun newInstance(videoModel: VideoModel): VideoSelectFragment {
            val fragment = VideoSelectFragment()
            fragment.arguments = Bundle().apply { putParcelable("video", videoModel) }
            return fragment
        }
    }

    /**
     * Counts episodes that currently carry a task item and drives the badge; it is recomputed from
     * scratch on each UI update.
     */
    private var itemCount = 0

    /**
     * Holds the episode tapped by a non-VIP user until an ad callback starts its download. It is
     * lateinit, so it is set only after showRewardAd's non-VIP branch has run.
     */
    private lateinit var currentModel: UrlModel

    /**
     * Built on the first showLoading call and reused afterwards.
     */
    private var loadingPopup: LoadingPopupView? = null


    private lateinit var adapter: VideoAdapter

    private val videoModel: VideoModel by lazy { requireArguments().getParcelable<VideoModel>("video")!! }

    /**
     * Receives the tasks already stored for this video's name, as requested in initView.
     */
    private val listCallback = ListCallback {
        onTaskListLoaded(it)
    }

    private val downloadListener = object : DownloadListener {
        override fun onDownloadDefault(item: VideoTaskItem) {
            LogUtils.e("onDownloadDefault: $item")
        }

        override fun onDownloadError(item: VideoTaskItem) {
            LogUtils.w("onDownloadError: ${item.url}")
        }

        override fun onDownloadPause(item: VideoTaskItem) {
            LogUtils.w("onDownloadPause: ${item.url}")

        }

        // Only the pending event updates the grid and shows the queue toast; the other events just
        // log.
        override fun onDownloadPending(item: VideoTaskItem) {
            LogUtils.w("onDownloadPending: $item")
            refreshTaskItem(item)
            ToastHelper.show(this@VideoSelectFragment, "加入下载列队，请在我的下载中查看")
        }

        override fun onDownloadPrepare(item: VideoTaskItem) {
            LogUtils.w("onDownloadPrepare: $item")

        }

        override fun onDownloadProgress(item: VideoTaskItem) {
        }

        override fun onDownloadStart(item: VideoTaskItem) {
            LogUtils.w("onDownloadStart: $item")
        }

        override fun onDownloadSuccess(item: VideoTaskItem) {
            LogUtils.w("onDownloadSuccess: $item")
        }
    }

    override fun layoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.fragment_down_num)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding().title.text = videoModel.vod_name
        // The listener and the list callback stay registered until onDestroy removes them.
        DownloadManager.getInstance().addDownloadListener(downloadListener)
        DownloadManager.getInstance().loadTasks(videoModel.vod_name, listCallback)
        binding().recyclerView.layoutManager = GridLayoutManager(context, 6)
        adapter = VideoAdapter(R.layout.item_drama)
        binding().recyclerView.adapter = adapter
        // Clears task items left on the passed-in models, so an episode's state comes only from
        // the loaded task list.
        videoModel.vod_url.forEach {
            it.videoTaskItem = null
        }
        adapter.setList(videoModel.vod_url)
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
    }

    private fun onItemClick(
        position: Int
    ) {
        val model = adapter.data[position]
        // A task item is built once per episode from its url, an empty string, a JSON description
        // of the episode, and the video name.
        if (model.videoTaskItem == null) {
            model.videoTaskItem = VideoTaskItem(
                model.url,
                "",
                buildVideoJson(model),
                videoModel.vod_name
            )
        }
        // When isIdle() is true, the tap goes through the VIP or ad gate. Otherwise the task is
        // cancelled: the local item is cleared first, and refreshTaskItem(null) matches no url, so
        // it only recounts and the badge drops by one.
        if (model.videoTaskItem!!.isIdle()) {
            showRewardAd(model)
        } else {
            model.videoTaskItem = null
            refreshTaskItem(null)
            ToastHelper.show(this, "已取消")
            DownloadManager.getInstance().cancelTask(model.url, true)
        }
    }

    /**
     * The badge first shows the full task count, and the asynchronous matching then recounts only
     * the tasks whose url is in the grid. For example, 5 tasks with 3 matching show 5, then 3.
     */
    private fun onTaskListLoaded(tasks: List<VideoTaskItem>) {
        itemCount = tasks.size
        updateBadge()
        tasks.forEach {
            refreshTaskItem(it)
        }
    }

    /**
     * Touches the adapter and the binding, so it must run on the UI thread, which refreshTaskItem
     * ensures. A null item attaches nothing and only recounts.
     */
    private fun updateTaskOnUi(videoTaskItem: VideoTaskItem?) {
        itemCount = 0
        adapter.data.forEach {
            if (it.url == videoTaskItem?.url) {
                it.videoTaskItem = videoTaskItem
            }
            if (null != it.videoTaskItem) {
                itemCount++
            }
        }
        // A full refresh, because any cell's item may have changed.
        adapter.notifyDataSetChanged()
        updateBadge()
    }

    /**
     * Builds a VideoModel from the outer video with look_num and vod_title set to this episode's
     * values, so each task's JSON describes a single episode.
     */
    private fun buildVideoJson(model: UrlModel): String {
        val data = VideoModel(videoModel).apply {
            look_num = model.number
            vod_title = model.title
        }
        return Gson().toJson(data)
    }

    private fun showRewardAd(urlModel: UrlModel) {
        if (ToastHelper.isVip()) {
            DownloadManager.getInstance().startDownload(urlModel.videoTaskItem)
        } else {
            // Stored before the ad is shown, because the ad callbacks receive only tokens and not
            // the episode.
            currentModel = urlModel
            showLoading()
            // The listener is set before showAd so that this ad's callbacks reach this fragment.
            OSETRewardVideoCache.getInstance().setOSETVideoListener(videoListener)
                .showAd(requireActivity())
        }
    }

    private fun refreshTaskItem(item: VideoTaskItem?) {
        ThreadUtils.runOnUiThread {
            updateTaskOnUi(item)
        }
    }

    private fun updateBadge() {
        // INVISIBLE, unlike GONE, keeps the badge's layout space when the count is zero.
        binding().badge.visibility = if (itemCount == 0) View.INVISIBLE else View.VISIBLE
        binding().badge.text = "$itemCount"
    }

    private val videoListener = object : OSETVideoListener {
        override fun onShow(key: String) {
            LogUtils.e("onShow")
        }

        override fun onLoad() {
            LogUtils.e("onLoad")
        }

        override fun onClick() {
            dismissLoading()
            LogUtils.e("onClick")
        }

        override fun onClose(token: String) {
            dismissLoading()
            LogUtils.e("onClose")
        }

        // The download starts before the server check returns, and the verify result is only
        // logged.
        override fun onReward(token: String) {
            DownloadManager.getInstance().startDownload(currentModel.videoTaskItem)
            OSETRewardVideoCache.getInstance().verify(
                token
            ) { result: Boolean ->
                LogUtils.e("onReward 服务器验证$result")
            }
        }

        override fun onVideoStart() {
            LogUtils.e("onVideoStart")
        }

        override fun onVideoEnd(token: String) {
            LogUtils.e("onVideoEnd")
        }

        // Dismisses loading and starts the stored episode's download, just as the reward path
        // does.
        override fun onError(code: String, error: String) {
            dismissLoading()
            DownloadManager.getInstance().startDownload(currentModel.videoTaskItem)
            LogUtils.e("onError")
        }
    }


    private fun showLoading() {
        // The first call builds a loading popup that cannot be dismissed by touching outside or
        // pressing back; later calls show that same popup again.
        if (null == loadingPopup) {
            loadingPopup = ConfirmDialog.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasShadowBg(true)
                .asLoading(
                    null,
                    LoadingPopupView.Style.ProgressBar
                ).show() as LoadingPopupView
        } else {
            loadingPopup!!.show()
        }
    }

    private fun dismissLoading() {
        loadingPopup?.dismiss()
    }


    /**
     * Unregisters both callbacks from the shared DownloadManager so it no longer calls into this
     * destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        DownloadManager.getInstance()
            .removeListCallback(listCallback)
        DownloadManager.getInstance().removeDownloadListener(downloadListener)
    }


}
