/*
 * Robolectric tests that drive the player from the home list, the history and favourites screens
 * and the profile's recent strip, and the local player for a finished download. Robolectric only
 * records started intents, so started checks each intent's target and play builds the player from
 * it, then waits for the player's own text of name, episode and speed before anything is asserted.
 * Later steps rely on what earlier players stored: a reopened player resumes its episode, and
 * history, favourites and the strip come from those visits.
 */
package com.mm.qtmovie

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.IPlayer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dallevan.lib.data.model.VideoModel
import com.google.gson.Gson
import com.hz.aliyun.AliyunVodPlayerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.DownloadManager
import unnamed.HistoryAdapter
import unnamed.HomeTabFragment
import unnamed.RecAdapter
import unnamed.VideoTaskItem
import unnamed.SpeedValue

/** Playing online; history, favourites and the recent strip; playing a download. */
@RunWith(RobolectricTestRunner::class)
class PlayJobsTest {
    private fun row(list: RecyclerView, pos: Int): View {
        list.scrollToPosition(pos)
        AppRun.waitFor("row $pos") { list.findViewHolderForAdapterPosition(pos) != null }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun home(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single().binding().recyclerView

    private fun video(main: MainActivity, pos: Int) = (home(main).adapter as RecAdapter).data[pos].videoModel

    /**
     * Pops the next intent the activity started and checks its target class; each call consumes
     * one, unlike peekNextStartedActivity.
     */
    private fun started(from: Activity, type: Class<*>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it?.component?.className) }

    private fun played(from: Activity) = started(from, PlayActivity::class.java).getParcelableExtra<VideoModel>("video")!!

    /** Taps home row [pos] and brings up the player it opens, until it plays episode [n]. */
    private fun play(main: MainActivity, pos: Int, n: Int = 1): ActivityController<PlayActivity> {
        row(home(main), pos).performClick()
        // setup runs the player built from the recorded intent through create, start and resume.
        val c = Robolectric.buildActivity(PlayActivity::class.java, started(main, PlayActivity::class.java)).setup()
        // The wait expects 1x even on the reopen after more() chose 2x, so a rebuilt player starts
        // at normal speed.
        AppRun.waitFor("episode $n") { screen(c.get().binding.videoView) == "${video(main, pos).vod_name} 第${n}集\n播放中 · 1x" }
        return c
    }

    /**
     * The cast assumes the list's adapter is a BaseQuickAdapter of VideoModel; ids come from its
     * data, not from the rows.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ids(list: RecyclerView) = (list.adapter as BaseQuickAdapter<VideoModel, *>).data.map { it.vod_id }

    private fun screen(player: AliyunVodPlayerView) = AppRun.texts(player)[0]

    /** The "more" dialog: 2x, fill, loop; the player takes each. */
    private fun more(player: AliyunVodPlayerView) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // no click within the last 500 ms
        (0 until player.childCount).map { player.getChildAt(it) as TextView }.single { it.text == "更多" }.performClick()
        val dialog = ShadowDialog.getLatestDialog().apply { assertTrue(isShowing) }
        // The three choices are tapped in turn; the assertion then reads them back from the player
        // view.
        listOf(R.id.rb_speed_twice, R.id.rb_scale_to_fill, R.id.rb_like_yes).forEach { dialog.findViewById<View>(it).performClick() }
        assertEquals(listOf(SpeedValue.Twice, IPlayer.ScaleMode.SCALE_TO_FILL, true), listOf(player.currentSpeed, player.scaleMode, player.u0()))
        dialog.dismiss()
    }

    @Test
    fun playerPlaysPicksEpisodesResumesFavouritesDownloadsAndSetsMore() {
        val main = AppRun.launch()
        val video = video(main, 8)
        var c = play(main, 8)
        var b = c.get().binding
        assertEquals(listOf("${video.vod_name} ${video.vod_title}", "导演：${video.vod_director}", "演员：${video.vod_actor}",
            video.vod_content), listOf(b.tvTitle, b.tvDirector, b.tvActor, b.tvContent).map { it.text.toString() })
        b.tvFavorite.performClick()
        assertEquals("已收藏", b.tvFavorite.text.toString())

        // 选集 lists the episodes; a tap closes it and plays that one.
        b.tvDrama.performClick()
        AppRun.waitFor("the episodes") { b.playOverlay.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == video.vod_url.size }
        assertEquals("选集（${video.vod_url.size}）", b.playOverlay.findViewById<TextView>(R.id.tv_title).text.toString())
        // Row index 2 is the third episode, hence 第3集 below.
        row(b.playOverlay.findViewById(R.id.recycler_view), 2).performClick()
        assertEquals(View.GONE, b.playOverlay.visibility)
        assertEquals("${video.vod_name} 第3集\n播放中 · 1x", screen(b.videoView))

        more(b.videoView)
        assertEquals("${video.vod_name} 第3集\n播放中 · 2x", screen(b.videoView))

        // 下载 opens the episode picker, whose 我的下载 opens the downloads screen.
        b.tvDownload.performClick()
        // The overlay is reused, so the wait is for the download panel's my_download view to
        // appear in it.
        AppRun.waitFor("the download panel") { b.playOverlay.findViewById<View>(R.id.my_download) != null }
        b.playOverlay.findViewById<View>(R.id.my_download).performClick()
        started(c.get(), DownLoadActivity::class.java)
        b.playOverlay.findViewById<View>(R.id.btn_close).performClick()
        assertEquals(View.GONE, b.playOverlay.visibility)

        // Left and opened again: it goes on at episode 3, still a favourite; a tap drops the favourite.
        c.pause().stop().destroy()
        c = play(main, 8, 3)
        b = c.get().binding
        assertEquals("已收藏", b.tvFavorite.text.toString())
        b.tvFavorite.performClick()
        assertEquals("收藏", b.tvFavorite.text.toString())

        // An unknown video: the failure is told.
        val gone = VideoModel(video).apply { vod_id = 999 }
        AppRun.start(PlayActivity::class.java, Intent(main, PlayActivity::class.java).putExtra("video", gone))
        AppRun.waitFor("the failure") { ShadowToast.getLatestToast()?.view?.let { AppRun.texts(it) } == listOf("获取视频信息失败:视频不存在") }
    }

    @Test
    fun historyAndFavouritesEditSelectAllDeleteAndPlayAndProfileStripsRecent() {
        // Evaluated only for its initialisation, since the splash and main screens are then built
        // by hand instead of through AppRun.launch.
        AppRun.server
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // peekNextStartedActivity leaves the intent in place for nextStartedActivity to take on
        // the next line.
        AppRun.waitFor("main") { shadowOf(splash).peekNextStartedActivity() != null }
        val mc = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        val main = mc.get()
        val (a, b) = video(main, 8) to video(main, 9)
        play(main, 8).apply { get().binding.tvFavorite.performClick() }.pause().stop().destroy()
        play(main, 9).pause().stop().destroy()
        // Pausing and resuming main runs it through onPause and onResume, as coming back from the
        // player would, before 我的 is opened.
        mc.pause().resume()

        // 我的: the latest watched first; a tap plays.
        ((main.binding.tabLayout as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(3).performClick()
        val strip = main.findViewById<RecyclerView>(R.id.recent_list)
        assertEquals(listOf(b.vod_id, a.vod_id), ids(strip))
        row(strip, 0).performClick()
        assertEquals(b.vod_id, played(main).vod_id)

        main.findViewById<View>(R.id.history_one).performClick()
        val history = AppRun.follow(main, HistoryActivity::class.java)
        val h = history.binding
        val data = (h.recyclerView.adapter as HistoryAdapter).data
        // History holds the opposite order to the strip: a, then b.
        assertEquals(listOf(a.vod_id, b.vod_id), ids(h.recyclerView))
        assertEquals("观看历史", h.title.text.toString())
        assertEquals(listOf(a.vod_name, a.vod_title), AppRun.texts(row(h.recyclerView, 0)))
        row(h.recyclerView, 0).performClick()
        assertEquals(a.vod_id, played(history).vod_id)

        // Edit: a tap checks, 全选 checks all, then none; 删除 deletes the checked.
        h.edit.performClick()
        assertEquals(View.VISIBLE, h.editBar.visibility)
        assertEquals(View.VISIBLE, row(h.recyclerView, 1).findViewById<View>(R.id.item_check).visibility)
        row(h.recyclerView, 0).performClick()
        // In edit mode a row tap only checks instead of playing, here row 0, giving [true, false].
        assertEquals(listOf(true, false), data.map { it.check })
        // 全选 toggles: from one checked it checks both, and pressed again it clears both.
        h.selectAll.performClick()
        assertEquals(listOf(true, true), data.map { it.check })
        h.selectAll.performClick()
        assertEquals(listOf(false, false), data.map { it.check })
        row(h.recyclerView, 1).performClick()
        h.delete.performClick()
        assertEquals(View.GONE, h.editBar.visibility)
        assertEquals(listOf(a.vod_id), ids(h.recyclerView))
        // getLocalVideos(1) reads the stored history itself, 1 being the type settings opens
        // history with.
        assertEquals(listOf(a.vod_id), history.viewModel.getLocalVideos(1).map { it.vod_id })

        main.findViewById<View>(R.id.history_zero).performClick()
        val favourites = AppRun.follow(main, HistoryActivity::class.java).binding
        assertEquals("收藏记录", favourites.title.text.toString())
        // Only a was favourited; deleting b from history leaves favourites alone.
        assertEquals(listOf(a.vod_id), ids(favourites.recyclerView))
    }

    @Test
    fun localPlayerShowsTheDownloadSetsMoreAndRestartsOnCompletion() {
        val main = AppRun.launch()
        val video = video(main, 8)
        val episode = video.vod_url[0]
        // A finished download of episode 1, titled as the player's download panel titles it.
        val title = Gson().toJson(VideoModel(video).apply { vod_title = episode.title; look_num = episode.number
            vod_content = "夜里&amp;nbsp; 开场&amp;nbsp;。" })
        val task = VideoTaskItem(episode.url, "", title, video.vod_name)
        DownloadManager.getInstance().startDownload(task)
        AppRun.waitFor("the download") { task.isPending }

        // As the 完成下载 list starts it.
        val local = AppRun.start(PlayLocalActivity::class.java, Intent(main, PlayLocalActivity::class.java)
            .putExtra("video", Gson().fromJson(task.title, VideoModel::class.java)).putExtra("videoPath", task.url))
        val b = local.binding
        assertEquals(listOf("${video.vod_name} 第1集", "导演：${video.vod_director}", "演员：${video.vod_actor}", "夜里开场。"),
            listOf(b.tvTitle, b.tvDirector, b.tvActor, b.tvContent).map { it.text.toString() })
        assertEquals("${video.vod_name} 第1集\n播放中 · 1x", screen(b.videoView))
        // The cached-video toast only appears once the main looper's clock moves on; one second is
        // enough here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("正在播放缓存视频", ShadowToast.getTextOfLatestToast())

        // Played out, it starts over.
        b.videoView.onPlaybackEnd()
        assertEquals("${video.vod_name} 第1集\n播放中 · 1x", screen(b.videoView))
        more(b.videoView)
        assertEquals("${video.vod_name} 第1集\n播放中 · 2x", screen(b.videoView))
    }
}
