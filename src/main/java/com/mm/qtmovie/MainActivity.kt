/*
 * Builds the main screen from a VideoBaseModel passed as JSON: four tabs drive a ViewPager of four
 * fragments by index. On every resume it logs a visit, asks the view model for the latest version
 * and re-registers any user saved in SPUtils. Version replies may open a forced update dialog.
 * User replies are written back to storage, keeping the stored password.
 */
package com.mm.qtmovie

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.kc.openset.ad.OSETInsertCache
import com.kc.openset.ad.OSETRewardVideoCache
import com.dallevan.lib.data.model.CarouselModel
import com.dallevan.lib.data.model.TypeModel
import com.dallevan.lib.data.model.UserModel
import com.dallevan.lib.data.model.VersionModel
import com.dallevan.lib.data.model.VideoBaseModel
import com.mm.qtmovie.base.App
import com.mm.qtmovie.base.QTViewModel
import com.mm.qtmovie.model.TabModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.Analytics
import unnamed.ConfirmDialog
import unnamed.HomeTabFragment
import unnamed.LayoutConfig
import unnamed.ActivityMainBinding
import unnamed.ProfileFragment
import unnamed.SearchFragment
import unnamed.ShareFragment
import unnamed.SpKeys
import com.flyco.tablayout.listener.CustomTabEntity
import unnamed.AppInfo
import com.flyco.tablayout.listener.OnTabSelectListener
import unnamed.ToastHelper

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<QTViewModel, ActivityMainBinding>() {
    lateinit var typeList: List<TypeModel>
    lateinit var carouselList: List<CarouselModel>
    private val tabs = ArrayList<CustomTabEntity>()
    private val fragments = ArrayList<Fragment>()
    private val mineFragment = ProfileFragment.newInstance()
    private val searchFragment = SearchFragment()
    private var userModel: UserModel? = null

    override fun getPageConfig() = LayoutConfig(R.layout.activity_main)

    override fun onViewModelReady() {
        // The "all" extra must hold VideoBaseModel JSON. Its categories and carousel feed only the
        // home tab; a missing extra throws here.
        val data = intent.getStringExtra("all")!!
        val videoBaseModel = Gson().fromJson(data, VideoBaseModel::class.java)
        typeList = videoBaseModel.video
        carouselList = videoBaseModel.getCarousel()
        binding.tabLayout.setTabData(createTabs())
        fragments.add(HomeTabFragment.newInstance(typeList, carouselList))
        fragments.add(searchFragment)
        fragments.add(ShareFragment())
        fragments.add(mineFragment)
        // With four pages, a limit of 4 keeps every tab fragment alive rather than recreating it
        // when switching.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter = FragmentsAdapter(fragments, supportFragmentManager)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false jumps to the page without the scroll animation.
                binding.viewPager.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        viewModel.version.observe(this) {
            onVersionLoaded(it)
        }
        viewModel.user.observe(this) {
            onUserLoaded(it)
        }

        loadAds()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun onUpdateClick() {
        Analytics.track(this, "版本更新-点击次数", null)
        ToastHelper.openUrl(this, App.versionModel.qturl)
    }

    private fun onVersionLoaded(v: VersionModel) {
        handleVersion(v)
    }

    private fun onUserLoaded(userModel: UserModel) {
        // The stored JSON is rebuilt from the incoming model, so the password is copied from the
        // model read by restoreUser. This relies on restoreUser having found a saved user before
        // the reply arrives.
        userModel.pwd = this.userModel!!.pwd
        SPUtils.getInstance().put(SpKeys.getUserKey(), Gson().toJson(userModel))
    }

    private fun handleVersion(v: VersionModel) {
        App.versionModel.qtversion = v.qtversion
        App.versionModel.email = v.email
        // qturl is stored with the base URL prefixed, and onUpdateClick opens that full address.
        App.versionModel.qturl = SpKeys.getBaseUrl() + v.qturl
        val currentVersion = AppInfo.versionCode(this).toString()
        // Any difference shows the dialog, not only a newer server version. With versionCode 12,
        // both "13" and "11" differ from "12". The dialog ignores back presses and outside taps.
        if (v.qtversion != currentVersion) {
            ConfirmDialog.Builder(this).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(
                    "发现新版本",
                    "请下载最新版本客户端",
                    null,
                    "前往更新",
                    { onUpdateClick() },
                    null,
                    true
                ).show()
        }
    }


    override fun onResume() {
        super.onResume()
        Analytics.track(this, "影视进入次数", null)
        // Replies arrive later through the observers registered in onViewModelReady.
        viewModel.checkVersion()
        restoreUser()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun createTabs(): ArrayList<CustomTabEntity> {
        // Order must match the fragments list, because the selected tab position is used directly
        // as the page index.
        tabs.add(TabModel("首页", R.drawable.ic_tab_home_2, R.drawable.ic_tab_home))
        tabs.add(TabModel("搜索", R.drawable.ic_tab_search_2, R.drawable.ic_tab_search))
        tabs.add(TabModel("分享", R.drawable.ic_tab_share_2, R.drawable.ic_tab_share))
        tabs.add(TabModel("我的", R.drawable.ic_tab_mine_2, R.drawable.ic_tab_mine))
        return tabs
    }

    /**
     * Returns the given fragment instances by position with empty titles; the visible labels come
     * from the TabModel entries.
     */
    class FragmentsAdapter(
        fs: ArrayList<Fragment>,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm) {
        val mFragments: ArrayList<Fragment> = fs

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return ""
        }
    }
    /**
     * Starts preloading one rewarded video and one interstitial ad, with this activity as context,
     * once per onViewModelReady.
     */
    private fun loadAds() {

        //预加载激励视频 id
        OSETRewardVideoCache.getInstance()
            .setContext(this)
            .setVerify(true)
            .setServiceReward(true)
            .setPosId("YOUR_REWARD_VIDEO_POS_ID")
            .setUserId("com.mm.qtmovie")
            .startLoad()
        //预加载插屏广告 id
        OSETInsertCache.getInstance()
            .setContext(this)
            .setPosId("YOUR_INSERT_POS_ID")
            .startLoad()
    }

    private fun restoreUser() {
        val user = SPUtils.getInstance().getString(SpKeys.getUserKey(), null)
        // If nothing is saved, getString returns null and Gson returns null for it, so no register
        // call is made.
        userModel = Gson().fromJson(user, UserModel::class.java)
        if (userModel != null) {
            viewModel.register(userModel!!.email, userModel!!.pwd, "", false)
        }
    }
}
