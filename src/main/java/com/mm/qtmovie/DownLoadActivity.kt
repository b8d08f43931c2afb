/*
 * Download screen with two pages, active downloads and finished downloads, switched by a tab bar
 * or the pager, which stay in sync. On start it registers a listener with the download manager,
 * then loads saved tasks and sorts them into the two lists. Download events update the active
 * list, and a success also adds the item to the finished list. An edit mode, shared by both pages
 * and reset whenever the page changes, shows a bottom bar for selecting and deleting items on the
 * current page; the listener is cleared on destroy.
 */
package com.mm.qtmovie

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DownloadListener
import unnamed.DownloadManager
import unnamed.FragmentListPagerAdapter
import unnamed.LayoutConfig
import unnamed.ListCallback
import unnamed.VideoListFragment
import unnamed.VideoTaskItem
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.mm.qtmovie.base.QTViewModel
import unnamed.ActivityDownLoadBinding

@AndroidEntryPoint
class DownLoadActivity: Hilt_DownLoadActivity<QTViewModel, ActivityDownLoadBinding>(){

    /**
     * Time of the last progress refresh in milliseconds; starts at 0, so the first progress event
     * always refreshes.
     */
    var lastUpdateTime: Long = 0
    private var editMode=false
    private val tabTitles = arrayOf("下载列表","完成下载")

    /**
     * Index 0 of the pager; every currentItem check treats 0 as this list and any other index as
     * the finished list.
     */
    private val downloadingFragment = VideoListFragment.newInstance(0)
    private val finishedFragment = VideoListFragment.newInstance(1)

    /**
     * Tasks flagged pending go to the finished list and all others to the downloading list; both
     * lists refresh only once, after the whole batch is added.
     */
    private val listCallback = ListCallback {
        for (task in it){
            if (task.isPending){
                finishedFragment.addItem(task)
            }else{
                downloadingFragment.addItem(task)
            }
        }
        downloadingFragment.refresh()
        finishedFragment.refresh()
    }

    /**
     * Every state change updates the item in the downloading list, and the log lines record only
     * which state arrived.
     */
    private val downloadListener = object :DownloadListener{
        override fun onDownloadDefault(item: VideoTaskItem) {
            LogUtils.e("onDownloadDefault: ${item}")
            downloadingFragment.updateItem(item)
        }
        override fun onDownloadError(item: VideoTaskItem) {
            LogUtils.w("onDownloadError: ${item.url}")
            downloadingFragment.updateItem(item)
        }

        override fun onDownloadPause(item: VideoTaskItem) {
            LogUtils.w("onDownloadPause: ${item.url}")
            downloadingFragment.updateItem(item)
        }

        override fun onDownloadPending(item: VideoTaskItem) {
            LogUtils.w("onDownloadPending: $item")
            downloadingFragment.updateItem(item)
        }

        override fun onDownloadPrepare(item: VideoTaskItem) {
            LogUtils.w("onDownloadPrepare: $item")
            downloadingFragment.updateItem(item)
        }

        override fun onDownloadProgress(item: VideoTaskItem) {
            val currentTime = System.currentTimeMillis()
            // With the last refresh at 1000 ms, an event at 2000 ms is dropped and one at 2001 ms
            // refreshes, because the gap must exceed 1000.
            if (currentTime - lastUpdateTime > 1000) { // 每秒刷新一次
                downloadingFragment.updateItem(item)
                lastUpdateTime = currentTime
            }
        }

        override fun onDownloadStart(item: VideoTaskItem) {
            LogUtils.w("onDownloadStart: $item")
            downloadingFragment.updateItem(item)
        }

        override fun onDownloadSuccess(item: VideoTaskItem) {
            LogUtils.w("onDownloadSuccess: $item")
            downloadingFragment.updateItem(item)
            // A finished item appears at the top of the finished list while also being updated in
            // the downloading list.
            finishedFragment.addItemToTop(item)
        }

    }

    override fun getPageConfig(): LayoutConfig {
        return LayoutConfig(R.layout.activity_down_load,)
    }

    override fun initData() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false).titleBar(bind.statusBar).init()

        bind.backButton.setOnClickListener { finish()}

        val fragments = ArrayList<Fragment>()
        fragments.add(downloadingFragment)
        fragments.add(finishedFragment)

        // The order of this list fixes the page indices that the tab titles and the currentItem
        // checks rely on.
        bind.viewPager2.adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        bind.tabLayout.setTabData(tabTitles)
        bind.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // refreshUi runs before the page switch, so it turns edit mode off on the fragment
                // being left.
                setEditMode(false)
                refreshUi()
                bind.viewPager2.setCurrentItem(position,true)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        bind.viewPager2.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The guard skips the reset when the tab already shows this page, as after a tab
                // tap, which has reset edit mode itself.
                if (bind.tabLayout.currentTab != position) {
                    bind.tabLayout.currentTab = position
                    setEditMode(false)
                    refreshUi()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        bind.editButton.setOnClickListener {
            editMode=!editMode
            refreshUi()

        }
        bind.deleteButton.setOnClickListener {
            // This button toggles select-all on the visible page rather than deleting anything.
            if (bind.viewPager2.currentItem==0){
                downloadingFragment.toggleSelectAll()
            }else{
                finishedFragment.toggleSelectAll()
            }
        }
        // Deletes the checked items on the visible page only, then leaves edit mode.
        bind.confirmButton.setOnClickListener {
            if (bind.viewPager2.currentItem==0){
                downloadingFragment.deleteChecked()
            }else{
                finishedFragment.deleteChecked()
            }
            editMode=false
            refreshUi()
        }
        // The listener is set before tasks load, so events that arrive during loading still reach
        // the fragments.
        DownloadManager.getInstance().setDownloadListener(downloadListener)
        DownloadManager.getInstance().loadTasks(null,listCallback)

    }

    /**
     * Only the visible page's fragment receives the edit mode; the other page keeps whatever it
     * was last given.
     */
    fun refreshUi(){
        bind.bottomBar.visibility = if (editMode) View.VISIBLE else View.GONE
        bind.editButton.text = if (editMode) "取消" else "编辑"
        if (bind.viewPager2.currentItem==0){
            downloadingFragment.setEditMode(editMode)
        }else{
            finishedFragment.setEditMode(editMode)
        }
    }

    /**
     * Sets only the flag; callers must call refreshUi for the change to reach the views.
     */
    fun setEditMode(enabled: Boolean) {
        editMode=enabled
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener stops the manager from holding onto this activity after it is
        // destroyed.
        DownloadManager.getInstance().setDownloadListener(null)
    }
}
