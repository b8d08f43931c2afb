/*
 * Robolectric tests that walk the browsing screens from the launcher against the local qtstub
 * server. They cover the home tab's banner and per-type rows with their shuffle and more buttons,
 * the per-type list with paging, refresh and a failed request, and the search tab with hot words,
 * history and results. Views are reached through the fragments' bindings and through RecyclerView
 * holders after scrolling. A started activity is usually checked from the intent the shadow
 * records; a list is brought up from that intent only when the test goes on into it.
 */
package com.mm.qtmovie

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.dallevan.lib.data.model.TypeModel
import com.dallevan.lib.data.model.VideoBaseModel
import com.dallevan.lib.data.model.VideoModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.HomeTabFragment
import unnamed.MovieAdapter
import unnamed.RecAdapter
import unnamed.SearchFragment
import unnamed.SearchResultAdapter

/** Home, the type list and search, from the launcher, tapped through as a user does. */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {
    /**
     * Takes the next recorded start without polling and fails unless it targets the expected
     * class.
     */
    private fun started(from: Activity, type: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return intent
    }

    /**
     * The played video travels as the parcelable extra "video".
     */
    private fun played(from: Activity): VideoModel =
        started(from, PlayActivity::class.java).getParcelableExtra("video")!!

    /** The row at [pos], scrolled into view. */
    private fun row(list: RecyclerView, pos: Int): View {
        // A holder may not exist right after scrolling, so wait until the looper has bound it.
        list.scrollToPosition(pos)
        AppRun.waitFor("row $pos") { list.findViewHolderForAdapterPosition(pos) != null }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * single() fails unless exactly one HomeTabFragment is attached.
     */
    private fun home(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single().binding()

    @Test
    fun homeShowsBannerAndSixVideosPerTypeThatShuffleOpenTheListAndPlay() {
        val main = AppRun.launch()
        val home = home(main)
        // Three banner pages; the first one plays video 101.
        assertEquals(3, home.bannerView.adapter!!.count)
        home.bannerView.getChildAt(0).performClick()
        assertEquals(101, played(main).vod_id)

        val list = home.recyclerView
        val rows = (list.adapter as RecAdapter).data
        // 28 rows: four types, each a header plus six videos.
        assertEquals(28, rows.size)
        // Row 7*t is type t's header; e.g. t = 1 puts 电视剧 at row 7, with its videos at rows 8 to
        // 13.
        listOf("电影", "电视剧", "综艺", "动漫").forEachIndexed { t, name ->
            assertEquals(listOf(name, "换一换", "更多"), AppRun.texts(row(list, 7 * t)))
            for (i in 1..6) {
                // Ids carry the type in their hundreds, e.g. 203 / 100 = 2 for 电视剧 at t = 1.
                assertEquals(t + 1, rows[7 * t + i].videoModel.vod_id / 100)
                assertEquals(listOf(rows[7 * t + i].videoModel.vod_name), AppRun.texts(row(list, 7 * t + i)))
            }
        }

        // 换一换 on 电影 (12 videos sent) brings other videos of that type; on 电视剧 (6) reorders its own six.
        fun six(header: Int) = (header + 1..header + 6).map { rows[it].videoModel.vod_id }
        // With twelve 电影 videos, a shuffle shows a different six, all still from 101..114, and row
        // 1's text shows the cell was rebound.
        val films = six(0)
        row(list, 0).findViewById<View>(R.id.change).performClick()
        assertNotEquals(films, six(0))
        assertTrue(six(0).all { it in 101..114 })
        assertEquals(listOf(rows[1].videoModel.vod_name), AppRun.texts(row(list, 1)))
        // With exactly six 电视剧 videos a shuffle can only reorder them, so they are compared as
        // sets.
        val series = six(7).toSet()
        row(list, 7).findViewById<View>(R.id.change).performClick()
        assertEquals(series, six(7).toSet())

        // 更多 sends the type as JSON; list_id 2 belongs to 电视剧.
        row(list, 7).findViewById<View>(R.id.more).performClick()
        val more = started(main, MovieListActivity::class.java)
        assertEquals(2, Gson().fromJson(more.getStringExtra("type"), TypeModel::class.java).list_id)
        // Row 9 is 电视剧's second video, and tapping it plays that same model.
        assertEquals(rows[9].videoModel.vod_id, row(list, 9).performClick().let { played(main).vod_id })

        // 电视剧's list: a first page shorter than a page (6 of 12) is the last.
        val tv = AppRun.start(MovieListActivity::class.java, more).binding.recyclerView.adapter as MovieAdapter
        // The list gets six, fewer than a full page of twelve, so paging ends after the first
        // page.
        AppRun.waitFor("电视剧") { tv.data.size == 6 }
        assertEquals(LoadMoreStatus.End, tv.loadMoreModule.loadMoreStatus)
    }

    /** A type with fewer than six videos: each header acts on its own type, and a recreated home keeps them all. */
    @Test
    fun homeWithAShortTypeActsOnTheRightTypeAndSurvivesARecreation() {
        // Only the server setup is needed here, since MainActivity is built by hand below.
        AppRun.server
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The intent is captured instead of followed, so its "all" extra can be edited first.
        val intent = AppRun.next(splash, MainActivity::class.java)
        val all = Gson().fromJson(intent.getStringExtra("all"), VideoBaseModel::class.java)
        // The first type keeps three videos, so it fills rows 0..3 and 电视剧's header moves to row
        // 4.
        all.video[0].video_list = all.video[0].video_list.take(3)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent.putExtra("all", Gson().toJson(all))).setup()
        val list = home(controller.get()).recyclerView
        val rows = (list.adapter as RecAdapter).data
        assertEquals(listOf("电视剧", "换一换", "更多"), AppRun.texts(row(list, 4)))

        row(list, 0).findViewById<View>(R.id.change).performClick()
        // The short type's shuffle must stay within rows 1..3 and leave row 4 a header.
        assertTrue((1..3).all { rows[it].videoModel.vod_id / 100 == 1 } && rows[4].header)
        // 更多 on the moved header still opens list_id 2.
        row(list, 4).findViewById<View>(R.id.more).performClick()
        val more = started(controller.get(), MovieListActivity::class.java)
        assertEquals(2, Gson().fromJson(more.getStringExtra("type"), TypeModel::class.java).list_id)

        // After recreation the rebuilt home must keep the shortened data, with the header still at
        // row 4.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("电视剧", "换一换", "更多"), AppRun.texts(row(home(controller.get()).recyclerView, 4)))
    }

    @Test
    fun typeListPagesToTheEndRefreshesAndPlays() {
        val main = AppRun.launch()
        // 更多 on 电影's header opens its list.
        row(home(main).recyclerView, 0).findViewById<View>(R.id.more).performClick()
        val movies = AppRun.follow(main, MovieListActivity::class.java)
        val grid = movies.binding.recyclerView
        val adapter = grid.adapter as MovieAdapter
        // Waiting also for the spinner to stop means the first load has fully finished.
        AppRun.waitFor("page 1") { adapter.data.size == 12 && !movies.binding.refreshLayout.isRefreshing }
        assertEquals("热门电影", movies.binding.titleBar.title.text.toString())

        // Complete means that more pages may follow.
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)
        // Row 12 is the load-more footer; tapping it asks for page 2 without scrolling.
        row(grid, 12).performClick()
        // Page 2 adds two: 12 + 2 = 14, covering ids 101..114 once each.
        AppRun.waitFor("page 2") { adapter.data.size == 14 }
        assertEquals((101..114).toSet(), adapter.data.map { it.vod_id }.toSet())
        // The short second page ends paging, and the footer at row 14 shows its end view.
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        assertEquals(View.VISIBLE, row(grid, 14).findViewById<View>(R.id.load_more_load_end_view).visibility)

        // A refresh reloads page 1 only, dropping page 2 and putting load-more back to Complete.
        pull(movies.binding.refreshLayout)
        AppRun.waitFor("page 1 again") { adapter.data.size == 12 && !movies.binding.refreshLayout.isRefreshing }
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)

        row(grid, 4).performClick()
        assertEquals(adapter.data[4].vod_id, played(movies).vod_id)
    }

    @Test
    fun typeListToastsAFailedRequest() {
        // Only the base URL is needed; the list starts directly with an unknown list_id of 99.
        AppRun.server
        val unknown = Intent(RuntimeEnvironment.getApplication(), MovieListActivity::class.java)
            .putExtra("type", """{"list_id":99,"list_name":"未知"}""")
        val movies = AppRun.start(MovieListActivity::class.java, unknown)
        // The server's error text reaches the user as a toast, and the spinner stops after the
        // failure.
        AppRun.waitFor("toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("分类不存在", ShadowToast.getTextOfLatestToast())
        assertFalse(movies.binding.refreshLayout.isRefreshing)
    }

    /** A pull's end: the refresh listener (Robolectric draws no frames to run the spinner to it). */
    private fun pull(layout: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun searchShowsHotWordsHistoryResultsAndClears() {
        // History is stored under the "local" key, which is cleared after launch so terms from
        // other tests don't show.
        val main = AppRun.launch()
        SPUtils.getInstance().remove("local")
        ((main.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        // The tab strip's second child is the search tab; tapping it moves the pager to page 1.
        assertEquals(1, main.binding.viewPager.currentItem)
        val search = main.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single().binding()
        val results = search.resultList.adapter as SearchResultAdapter
        // Four hot words load from the server.
        AppRun.waitFor("hot words") { search.hotTags.childCount == 4 }
        assertTrue("星河" in AppRun.texts(search.hotTags))

        // Waits for the count line; n, when given, also fixes the number of results.
        fun found(n: Int? = null) = AppRun.waitFor("results") {
            search.resultCount.text.startsWith("共找到") && (n == null || results.data.size == n)
        }
        // The tag is picked by the index of its text, which assumes one text per tag.
        search.hotTags.getChildAt(AppRun.texts(search.hotTags).indexOf("星河")).performClick()
        found()
        val n = results.data.size
        // Tapping a tag fills the input with it and searches.
        assertEquals("星河", search.searchInput.text.toString())
        assertEquals("共找到${results.data.size}个相关资源", search.resultCount.text.toString())
        // Every result matches by name, actor or director.
        assertTrue(results.data.isNotEmpty() && results.data.all { "星河" in it.vod_name + it.vod_actor + it.vod_director })
        assertEquals(View.VISIBLE, search.resultPanel.visibility)
        assertEquals(View.GONE, search.emptyView.visibility)
        assertEquals(results.data[0].vod_id, row(search.resultList, 0).performClick().let { played(main).vod_id })

        // Typing without searching hides hot words and results and shows the history, which now
        // holds 星河.
        search.searchInput.setText("无此")
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE),
            listOf(search.hotPanel, search.historyPanel, search.resultPanel).map { it.visibility })
        assertEquals(listOf("星河"), AppRun.texts(search.historyTags))
        search.searchInput.setText("无此影片")
        // The IME search action submits the typed term.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        found(0)
        assertEquals("共找到0个相关资源", search.resultCount.text.toString())
        assertEquals(View.VISIBLE, search.emptyView.visibility)

        // History keeps each term once, newest first; a blank term searches and stores nothing.
        search.searchInput.setText("林小雨")
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        found()
        assertEquals(View.GONE, search.emptyView.visibility)
        // Typing again brings back the history panel so its order can be read.
        search.searchInput.setText("x")
        val history = listOf("林小雨", "无此影片", "星河")
        assertEquals(history, AppRun.texts(search.historyTags))
        // Child 2 is 星河; searching it again returns the same n results and leaves the history
        // order unchanged.
        search.historyTags.getChildAt(2).performClick()
        found(n)
        search.searchInput.setText("   ")
        // A blank term brings back the hot words and adds nothing to history.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(View.VISIBLE, search.hotPanel.visibility)
        search.searchInput.setText("x")
        assertEquals(history, AppRun.texts(search.historyTags))

        // Clearing asks for confirmation; after 确定 the tags are gone and the stored key reads
        // null.
        search.clearHistory.performClick()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("清空历史记录" in AppRun.texts(dialog))
        findText(dialog, "确定")!!.performClick()
        assertEquals(0, search.historyTags.childCount)
        assertNull(SPUtils.getInstance().getString("local", null))
    }

    /**
     * Depth-first search returning the first TextView with exactly this text, or null.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
