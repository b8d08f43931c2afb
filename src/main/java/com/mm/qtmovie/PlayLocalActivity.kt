/*
 * Plays a cached video file for one VideoModel passed in the launching intent, and shows its
 * title, director, actor and description below the player. initData reads the extras and writes
 * the path into static fields of com.hz.aliyun.a. It then sets up the AliyunVodPlayerView and its
 * listeners and copies tuning values from those static fields into the player config. Last, it
 * binds the text and hands the player a UrlSource built from the cache manager. Lifecycle
 * callbacks toggle autoplay, orientation changes resize the player between a 16:9 strip and full
 * screen, and three nested listeners reach the activity only through weak references.
 */
package com.mm.qtmovie

import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.hz.aliyun.AliyunVodPlayerView
import com.hz.aliyun.view.control.ControlView
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.base.QTViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import unnamed.ActivityPlayLocalBinding
import unnamed.CacheVideoManager
import unnamed.ClickThrottle
import unnamed.LayoutConfig
import unnamed.DensityUtil
import unnamed.ShowMoreDialog
import unnamed.ToastHelper

@AndroidEntryPoint
class PlayLocalActivity: Hilt_PlayLocalActivity<QTViewModel, ActivityPlayLocalBinding>(){
    private lateinit var videoModel: VideoModel
    private var videoPath: String = ""
    private lateinit var mAliyunVodPlayerView: AliyunVodPlayerView
    private lateinit var showMoreDialog: ShowMoreDialog

    override fun getPageConfig(): LayoutConfig =
        LayoutConfig(R.layout.activity_play_local).withVariableId(5)

    override fun initData() {
        // Both extras are required: the !! makes initData throw if "video" or "videoPath" is
        // absent.
        videoModel = intent.getParcelableExtra<VideoModel>("video")!!
        videoPath = intent.getStringExtra("videoPath")!!
        // The spaced form is removed first so its trailing space goes with it; for "a&amp;nbsp; b"
        // the result is "ab", whereas removing only the bare form would leave "a b".
        videoModel.vod_content= videoModel.vod_content.replace("&amp;nbsp; ", "").replace("&amp;nbsp;", "")
        getScreenBrightness()
        setupDataSource()
        initPlayer()
        applyPlayerConfig()
        loadVideo()
    }

    private fun bindVideoInfo() {
        binding.tvTitle.text = "${videoModel.vod_name} ${videoModel.vod_title}"
        binding.tvDirector.text = "导演：${videoModel.vod_director}"
        binding.tvActor.text = "演员：${videoModel.vod_actor}"
        binding.tvContent.text = videoModel.vod_content
    }

    /**
     * Reads the system brightness setting, falls back to 255 when the setting is missing, and
     * returns 0 if the read throws.
     */
    private fun getScreenBrightness(): Int {
        return try {
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    private fun setupDataSource() {
        com.hz.aliyun.a.e = com.hz.aliyun.a.b.URL
        com.hz.aliyun.a.d = videoPath
        com.hz.aliyun.a.c.t = false
    }

    private fun initPlayer() {
        mAliyunVodPlayerView = binding.videoView
        mAliyunVodPlayerView.apply {
            keepScreenOn = true
            setAutoPlay(true)
            i0()
            i = true
            x0(true)
            setOnScreenBrightness(BrightnessListener(this@PlayLocalActivity))
            setOnShowMoreClickListener(ShowMoreListener(this@PlayLocalActivity))
            setOnCompletionListener(CompletionListener(this@PlayLocalActivity))
        }
    }


    /**
     * Each playerConfig field is taken from the static fields under com.hz.aliyun.a, and the
     * edited object is then assigned back through the playerConfig setter so the view receives it.
     */
    private fun applyPlayerConfig() {
        mAliyunVodPlayerView.apply {
            setEnableHardwareDecoder(com.hz.aliyun.a.b)
            setRenderMirrorMode(com.hz.aliyun.a.a)
            setRenderRotate(com.hz.aliyun.a.c)
            setDefaultBandWidth(com.hz.aliyun.a.f.a())
            playerConfig.apply {
                mStartBufferDuration = com.hz.aliyun.a.c.h
                mHighBufferDuration = com.hz.aliyun.a.c.i
                mMaxBufferDuration = com.hz.aliyun.a.c.j
                mMaxDelayTime = com.hz.aliyun.a.c.k
                mNetworkTimeout = com.hz.aliyun.a.c.o
                mMaxProbeSize = com.hz.aliyun.a.c.l
                mReferrer = com.hz.aliyun.a.c.m
                mHttpProxy = com.hz.aliyun.a.c.n
                mNetworkRetryCount = com.hz.aliyun.a.c.p
                mEnableSEI = com.hz.aliyun.a.c.q
                mClearFrameWhenStop = com.hz.aliyun.a.c.r
            }.also { playerConfig = it }
        }
    }

    /**
     * The && clauses bind tighter than ||, so "V4" counts only on a Meitu device and "m1metal"
     * only on a Meizu device, while the other five names match on any manufacturer; every
     * comparison ignores case.
     */
    private fun isSpecialDevice(): Boolean {
        val device = Build.DEVICE
        return "mx5".equals(device, true) ||
                "Redmi Note2".equals(device, true) ||
                "Z00A_1".equals(device, true) ||
                "hwH60-L02".equals(device, true) ||
                "hermes".equals(device, true) ||
                "V4".equals(device, true) && "Meitu".equals(Build.MANUFACTURER, true) ||
                "m1metal".equals(device, true) && "Meizu".equals(Build.MANUFACTURER, true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    private fun updateLayoutForOrientation() {
        // Only portrait and landscape are handled; any other orientation value leaves the window
        // flags and player size as they are.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                mAliyunVodPlayerView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

                (mAliyunVodPlayerView.layoutParams as RelativeLayout.LayoutParams).apply {
                    // Keeps a 16:9 box across the screen width; a 1080-pixel-wide screen gives
                    // 1080 * 9 / 16 = 607.5, truncated to a height of 607.
                    height = (DensityUtil.screenWidth(this@PlayLocalActivity) * 9.0f / 16).toInt()
                    width = RelativeLayout.LayoutParams.MATCH_PARENT
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // On the listed devices the window keeps its system bars in landscape, but the
                // player is still stretched to match its parent below.
                if (!isSpecialDevice()) {
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    mAliyunVodPlayerView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                }
                (mAliyunVodPlayerView.layoutParams as RelativeLayout.LayoutParams).apply {
                    height = RelativeLayout.LayoutParams.MATCH_PARENT
                    width = RelativeLayout.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Autoplay is switched on here and off in onStop, so it follows the span between resume
        // and stop.
        mAliyunVodPlayerView.setAutoPlay(true)
        mAliyunVodPlayerView.B0()
    }

    override fun onStop() {
        super.onStop()
        mAliyunVodPlayerView.setAutoPlay(false)
        mAliyunVodPlayerView.D0()
    }

    private fun loadVideo() {
        bindVideoInfo()
        prepareLocalSource()
    }

    private fun prepareLocalSource() {
        // The toast is posted 500 ms later on the decor view, so it shows on the main thread after
        // setup has returned.
        window.decorView.postDelayed({
            ToastHelper.show(this, "正在播放缓存视频")
        }, 500)
        val urlSource = UrlSource().apply {
            // The played URI comes from the cache manager's entry for videoPath, and the title
            // uses the same name-plus-title format as tvTitle.
            uri = CacheVideoManager.getInstance().forPath(videoPath).getUri()
            title = "${videoModel.vod_name} ${videoModel.vod_title}"
        }
        mAliyunVodPlayerView.apply {
            setControlBarCanShow(true)
            setLocalSource(urlSource)
        }
    }

    override fun onDestroy() {
        mAliyunVodPlayerView.z0()
        super.onDestroy()
    }

    private fun replayVideo() {
        mAliyunVodPlayerView.U0()
    }

    private fun setWindowBrightness(brightness: Int) {
        val lp: WindowManager.LayoutParams = window.attributes
        // The incoming value is divided by 100, so 50 becomes 0.5 of full window brightness;
        // assigning window.attributes back is what pushes the change to the window.
        lp.screenBrightness = brightness / 100.0f
        window.attributes = lp
    }

    // Applies brightness changes to the window and the player; holds the activity weakly
    class BrightnessListener(activity: PlayLocalActivity) : AliyunVodPlayerView.t {
        private val activityRef = WeakReference(activity)

        override fun a(brightness: Int) {
            // Once the activity has been collected the change is dropped; otherwise the window and
            // the player view both get the same value.
            activityRef.get()?.apply {
                setWindowBrightness(brightness)
                mAliyunVodPlayerView.setScreenBrightness(brightness)
            }
        }
    }

    // Opens the "more" dialog unless the click came too fast
    class ShowMoreListener(activity: PlayLocalActivity) : ControlView.t {
        private val activityRef = WeakReference(activity)

        override fun a() {
            activityRef.get()?.apply {
                // Because apply is inline, this return leaves a() itself, so a fast click opens
                // nothing.
                if (ClickThrottle.isFastClick()) return
                showMoreDialog = showMoreDialog(this, mAliyunVodPlayerView)
            }
        }


    }

    // Restarts playback when the video ends
    class CompletionListener(activity: PlayLocalActivity) : IPlayer.OnCompletionListener {
        private val activityRef = WeakReference(activity)

        override fun onCompletion() {
            // If the activity is already gone, the end of playback is ignored.
            activityRef.get()?.apply {
                replayVideo()
            }
        }
    }
}
