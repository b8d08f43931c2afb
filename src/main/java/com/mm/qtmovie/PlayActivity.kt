/*
 * onViewModelReady sets up the detail text and the controls, then historyList supplies vod_url and
 * starts episode look_num. The episode and download overlays share one container. Picking an
 * episode calls playEpisode, which clamps the index and keeps look_num and the check flags in
 * step.
 */
package com.mm.qtmovie

import android.view.View
import androidx.fragment.app.Fragment
import com.aliyun.player.source.UrlSource
import com.dallevan.lib.data.model.VideoModel
import com.hz.aliyun.AliyunVodPlayerView
import com.hz.aliyun.view.control.ControlView
import com.mm.qtmovie.base.QTViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityPlayBinding
import unnamed.ClickThrottle
import unnamed.DensityUtil
import unnamed.DownloadFragment
import unnamed.DramaFragment
import unnamed.LayoutConfig

/**
 * Plays the "video" extra online. The episodes come from the server, playback starts at the
 * episode kept in the watch history, and leaving writes it back.
 */
@AndroidEntryPoint
class PlayActivity : Hilt_PlayActivity<QTViewModel, ActivityPlayBinding>() {
    private lateinit var videoModel: VideoModel
    private lateinit var player: AliyunVodPlayerView

    override fun getPageConfig() = LayoutConfig(R.layout.activity_play).withVariableId(5)

    override fun onViewModelReady() {
        // The starter must put a parcelable VideoModel under "video"; without it this throws.
        videoModel = intent.getParcelableExtra<VideoModel>("video")!!
        player = binding.videoView
        // A 16:9 box over the screen width, multiplied before dividing: a width of 1080 px gives
        // 9720 / 16 = 607 px.
        player.layoutParams.height = DensityUtil.screenWidth(this) * 9 / 16
        player.keepScreenOn = true
        player.setAutoPlay(true)
        player.setOnShowMoreClickListener(object : ControlView.t {
            override fun a() {
                // Taps that ClickThrottle reports as fast are ignored, so repeated taps don't
                // stack dialogs.
                if (!ClickThrottle.isFastClick()) showMoreDialog(this@PlayActivity, player)
            }
        })
        binding.tvTitle.text = "${videoModel.vod_name} ${videoModel.vod_title}"
        binding.tvDirector.text = "导演：${videoModel.vod_director}"
        binding.tvActor.text = "演员：${videoModel.vod_actor}"
        // Strips each escaped non-breaking-space entity and one space after it; null content stays
        // null.
        binding.tvContent.text = videoModel.vod_content?.replace(Regex("&amp;nbsp; ?"), "")
        binding.tvFavorite.text = if (viewModel.isFavorite(videoModel)) "已收藏" else "收藏"
        binding.tvFavorite.setOnClickListener {
            binding.tvFavorite.text = if (viewModel.toggleFavorite(videoModel)) "收藏" else "已收藏"
        }
        binding.tvDrama.setOnClickListener {
            // Both overlays need vod_url, which is set only once historyList delivers, so taps
            // before that do nothing.
            if (videoModel.vod_url != null) showOverlay(DramaFragment(videoModel, object : DramaFragment.Listener {
                override fun onEpisodeSelected(position: Int) {
                    closeOverlay()
                    // Zeroing look_time keeps the old episode's position out of the history saved
                    // on stop.
                    videoModel.look_time = 0
                    playEpisode(position)
                }

                override fun onClose() = closeOverlay()
            }))
        }
        binding.tvDownload.setOnClickListener {
            if (videoModel.vod_url != null) showOverlay(DownloadFragment(videoModel) { closeOverlay() })
        }
        // Runs before the fetch, so anything it restores into videoModel, look_num included, is in
        // place when the observer calls playEpisode.
        viewModel.restoreLookProgress(videoModel)
        viewModel.historyList.observe(this) {
            videoModel.vod_url = it[0].vod_url
            playEpisode(videoModel.look_num)
        }
        viewModel.fetchVideoPlay(videoModel.vod_id.toString())
    }

    /** Plays episode [index] of vod_url; an index out of range plays the first. */
    private fun playEpisode(index: Int) {
        val urls = videoModel.vod_url ?: return
        if (urls.isEmpty()) return
        // An out-of-range index falls back to episode 0: with 3 episodes, index 5 plays index 0
        // and index 2 plays index 2.
        videoModel.look_num = if (index in urls.indices) index else 0
        urls.forEachIndexed { i, url -> url.check = i == videoModel.look_num }
        val episode = urls[videoModel.look_num]
        player.setLocalSource(UrlSource().apply {
            uri = episode.url
            title = "${videoModel.vod_name} ${episode.title}"
        })
    }

    private fun showOverlay(fragment: Fragment) {
        binding.playOverlay.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().replace(R.id.play_overlay, fragment).commit()
    }

    private fun closeOverlay() {
        binding.playOverlay.visibility = View.GONE
        supportFragmentManager.findFragmentById(R.id.play_overlay)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        player.setAutoPlay(true)
        player.B0()
    }

    /** Keeps the episode in the watch history. */
    override fun onStop() {
        super.onStop()
        // Skipped until the episodes have loaded, so an early exit writes no history.
        if (videoModel.vod_url != null) viewModel.saveHistory(videoModel)
        player.setAutoPlay(false)
        player.D0()
    }

    override fun onDestroy() {
        player.z0()
        super.onDestroy()
    }
}
