/*
 * Drives the app under Robolectric through downloading episodes from the player's download panel
 * and through the downloads screen, checking files on disk as well as the screen. Helpers build
 * test-server media URLs, map each URL to the file the cache manager keeps for it, and read or
 * seed tasks.json. restart drops the DownloadManager singleton so the next instance rereads that
 * file, which lets a test seed tasks a stopped app left behind. Steps wait on AppRun.waitFor or a
 * toast before asserting, since the work a tap starts ends after it returns.
 */
package com.mm.qtmovie

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.CacheVideoManager
import unnamed.DownloadManager
import unnamed.HomeTabFragment
import unnamed.RecAdapter
import unnamed.SpKeys
import unnamed.UrlListAdapter
import unnamed.VideoListFragment
import unnamed.VideoTaskItem
import java.io.File

/** Downloading episodes from the player, and the downloads screen. */
@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {
    /**
     * Length of each served media file: episode 1's download must reach exactly 65536 bytes, and
     * seeded tasks record it as totalBytes, so a .part of size / 4 = 16384 bytes shows as 25%.
     */
    private val size = 64 * 1024
    private fun media(id: Int, n: Int) = "${AppRun.server.baseUrl()}media/$id/$n.mp4"
    private fun file(url: String) = File(CacheVideoManager.getInstance().forPath(url).getUri())
    private val store get() = File(RuntimeEnvironment.getApplication().filesDir, "downloads/tasks.json")

    /** A restarted app's new manager, which reads tasks.json. */
    private fun restart(): DownloadManager {
        // Clears the static instance field by reflection so getInstance builds a fresh manager;
        // getDeclaredField throws NoSuchFieldException unless the field is named exactly instance.
        DownloadManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        return DownloadManager.getInstance()
    }

    /** Adds to tasks.json a task that a stopped app left running, [kept] zeros in its .part. */
    private fun leftRunning(id: Int, n: Int, group: String, kept: Int, state: Int = 3) {
        // Appends to whatever tasks.json holds, starting from an empty array when it is absent, so
        // two calls leave two tasks.
        val list = JsonParser.parseString(if (store.exists()) store.readText() else "[]").asJsonArray
        // The title is itself JSON, a video whose vod_name is the group; the downloads screen
        // shows group and vod_title, e.g. 长街烟火 第1集.
        val title = """{"vod_id":$id,"vod_name":"$group","vod_title":"第${n}集","look_num":$n}"""
        // state 1 shows as 等待中 and the default 3 as 已暂停 with a percentage, as the downloads-screen
        // test asserts.
        list.add(Gson().toJsonTree(mapOf("url" to media(id, n), "coverUrl" to "", "title" to title, "groupName" to group,
            "state" to state, "totalBytes" to size)))
        store.apply { parentFile!!.mkdirs() }.writeText(list.toString())
        // The .part beside the episode's file holds kept zero bytes; kept = 0 still creates it,
        // empty.
        File(file(media(id, n)).path + ".part").writeBytes(ByteArray(kept))
    }

    /**
     * loadTasks answers through a callback, so this waits until the callback has set the list.
     */
    private fun tasks(m: DownloadManager, group: String? = null): List<VideoTaskItem> {
        var list: List<VideoTaskItem>? = null
        m.loadTasks(group) { list = it }
        AppRun.waitFor("the task list") { list != null }
        return list!!
    }

    private fun row(list: RecyclerView, pos: Int): View {
        // Scrolls first because a RecyclerView only has holders for laid-out positions;
        // findViewHolderForAdapterPosition stays null until then.
        list.scrollToPosition(pos)
        AppRun.waitFor("row $pos") { list.findViewHolderForAdapterPosition(pos) != null }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun tab(bar: View, i: Int) = ((bar as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(i).performClick()

    private fun toast(text: String) = AppRun.waitFor(text) { ShadowToast.getTextOfLatestToast() == text }

    /** SPUtils outlives the test's app: start and leave with no user. */
    @Before
    @After
    fun signOut() = SPUtils.getInstance().remove(SpKeys.getUserKey())

    @Test
    fun playerDownloadsEpisodesThroughTheAdOrAsVipCountsThemAndCancels() {
        val main = AppRun.launch()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single().binding()
        val video = (home.recyclerView.adapter as RecAdapter).data[8].videoModel
        row(home.recyclerView, 8).performClick()
        val play = AppRun.follow(main, PlayActivity::class.java)
        play.binding.tvDownload.performClick()
        // Elvis binds tighter than >, so a missing list or adapter counts as 0 and the wait goes
        // on.
        AppRun.waitFor("the episodes") { play.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0 > 1 }
        val episodes = play.findViewById<RecyclerView>(R.id.recycler_view)
        val badge = play.findViewById<TextView>(R.id.badge)
        assertEquals(View.INVISIBLE, badge.visibility)

        // Not VIP: the ad stand-in comes first, serves no ad, so the download starts; the file arrives from the server.
        row(episodes, 0).performClick()
        // Asserted straight after the tap with no wait: on this path tasks.json does not exist
        // yet, while the VIP tap below has written its URL by the time performClick returns.
        assertFalse(store.exists())
        toast("加入下载列队，请在我的下载中查看")
        assertEquals("1", badge.text.toString())
        assertEquals(View.VISIBLE, row(episodes, 0).findViewById<View>(R.id.drama_mark).visibility)
        AppRun.waitFor("episode 1's file") { file(media(video.vod_id, 1)).length() == size.toLong() }

        // VIP goes straight on.
        SPUtils.getInstance().put(SpKeys.getUserKey(), """{"email":"v@t.example","pwd":"123456","vip":"1"}""")
        row(episodes, 1).performClick()
        assertTrue(media(video.vod_id, 2) in store.readText())
        AppRun.waitFor("the second task") { badge.text.toString() == "2" }

        // Tapping a queued episode cancels it, file and all.
        row(episodes, 1).performClick()
        toast("已取消")
        assertEquals("1", badge.text.toString())
        assertEquals(View.GONE, row(episodes, 1).findViewById<View>(R.id.drama_mark).visibility)
        assertEquals(listOf(media(video.vod_id, 1)), tasks(DownloadManager.getInstance()).map { it.url })
        assertFalse(file(media(video.vod_id, 2)).exists())

        // Opened again, the badge counts this video's saved tasks.
        play.findViewById<View>(R.id.btn_close).performClick()
        play.binding.tvDownload.performClick()
        AppRun.waitFor("the badge") { play.findViewById<TextView>(R.id.badge)?.text?.toString() == "1" }
    }

    @Test
    fun downloadsScreenStartsResumesPlaysDropsMissingFilesAndDeletes() {
        val main = AppRun.launch()
        // Seeded after launch; restart then makes the next getInstance read both tasks: episode 1
        // waiting with no bytes, episode 2 paused at a quarter.
        leftRunning(201, 1, "长街烟火", 0, state = 1)
        leftRunning(201, 2, "长街烟火", size / 4)
        restart()
        tab(main.binding.tabLayout, 3)
        main.findViewById<View>(R.id.download).performClick()
        val screen = AppRun.follow(main, DownLoadActivity::class.java)
        // Destructuring relies on the fragment manager listing the loading list first and the done
        // list second.
        val (loading, done) = screen.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>()
            .map { it.binding().recyclerView }
        AppRun.waitFor("the tasks") { loading.adapter!!.itemCount == 2 }
        assertEquals(listOf("长街烟火 第1集", "等待中"), AppRun.texts(row(loading, 0)))
        assertEquals(listOf("长街烟火 第2集", "已暂停 25%"), AppRun.texts(row(loading, 1)))

        // A tap starts the waiting task and resumes the stopped one; both move to 完成下载.
        row(loading, 0).performClick()
        row(loading, 1).performClick()
        AppRun.waitFor("both finished") { done.adapter!!.itemCount == 2 }
        assertEquals(listOf("已完成", "已完成"), (0..1).map { AppRun.texts(row(loading, it))[1] })
        tab(screen.binding.tabLayout, 1)
        AppRun.waitFor("the finished tab") { screen.binding.viewPager2.currentItem == 1 }

        // A finished task plays locally; one whose file is gone is removed.
        val data = (done.adapter as UrlListAdapter).data
        // Row order in the done list is not assumed: episode 1's row is found by URL and the other
        // is 1 - first, e.g. row 0 when first is 1.
        val first = data.indexOfFirst { it.url == media(201, 1) }
        row(done, first).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(PlayLocalActivity::class.java.name, intent.component!!.className)
        // The done list passes the task's URL as videoPath, not the local file's path.
        assertEquals(media(201, 1), intent.getStringExtra("videoPath"))
        assertTrue(file(media(201, 2)).delete())
        row(done, 1 - first).performClick()
        toast("文件不存在,已删除")
        assertEquals(listOf(media(201, 1)), tasks(DownloadManager.getInstance()).map { it.url })

        // Edit mode: 全选 checks every row, 删除 deletes them with their files.
        screen.binding.editButton.performClick()
        assertEquals(View.VISIBLE, screen.binding.bottomBar.visibility)
        // Here deleteButton is what checks every row; data is the adapter's own list, so its check
        // flags are read directly, and confirmButton then deletes.
        screen.binding.deleteButton.performClick()
        assertTrue(data.all { it.check })
        screen.binding.confirmButton.performClick()
        AppRun.waitFor("the rows gone") { done.adapter!!.itemCount == 0 }
        assertEquals(View.GONE, screen.binding.bottomBar.visibility)
        assertTrue(tasks(DownloadManager.getInstance()).isEmpty())
        assertFalse(file(media(201, 1)).exists())
    }
}
