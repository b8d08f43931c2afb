/*
 * Shows the settings screen: a switch saved through SPUtils, a clear-cache item that shows a
 * loading popup and then a completion toast, an entry into HistoryActivity, and a version check.
 * The check calls viewModel.checkVersion, and the observer of viewModel.version then updates the
 * shared version model in App and either offers an update dialog or reports being current. One
 * LoadingPopupView is created on first use and reused, and a main-thread Handler runs its delayed
 * close, with pending posts cleared in onDestroy.
 */
package com.mm.qtmovie

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.impl.LoadingPopupView
import com.dallevan.lib.data.model.VersionModel
import com.mm.qtmovie.base.App
import com.mm.qtmovie.base.QTViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivitySetBinding
import unnamed.AppInfo
import unnamed.ConfirmDialog
import unnamed.Analytics
import unnamed.LayoutConfig
import unnamed.SpKeys
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastHelper

@AndroidEntryPoint
class SetActivity : Hilt_SetActivity<QTViewModel, ActivitySetBinding>() {
    private var loadingPopup: LoadingPopupView? = null
    /**
     * Delayed callbacks run on the main thread, where the popup and toasts are touched.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getPageConfig(): LayoutConfig = LayoutConfig(R.layout.activity_set).withVariableId(5)

    override fun initData() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(binding.titleBar.root)
            .init()
        binding.titleBar.title.text = "设置"
        binding.titleBar.back.setOnClickListener { finish() }
        // The switch starts unchecked when no value has been stored, and every toggle is written
        // at once.
        binding.settingSwitch.isChecked = SPUtils.getInstance().getBoolean(SpKeys.settingSwitchKey(),false)
        binding.settingSwitch.setOnCheckedChangeListener { _, isChecked ->
            SPUtils.getInstance().put(SpKeys.settingSwitchKey(),isChecked)
        }
        binding.clearCacheItem.setOnClickListener {
            showLoadingThenToast("清除缓存","清除缓存完成")
        }
        binding.historyItem.setOnClickListener {
            startActivity(Intent(this, HistoryActivity::class.java).putExtra("type", 1))
        }
        binding.checkUpdateItem.setOnClickListener {
            // The outcome is handled by the version observer registered below, not here.
            viewModel.checkVersion(true)
        }
        viewModel.version.observe(this) { v ->
            handleVersion(v)
        }
    }

    private fun handleVersion(version:VersionModel) {
        App.getVersionModel().qtversion = version.qtversion
        App.getVersionModel().email = version.email
        // The stored download URL is the server's base URL followed by the server's path.
        App.getVersionModel().qturl = SpKeys.getBaseUrl()+version.qturl
        val currentVersion = AppInfo.versionCode(this).toString()
        // Versions are compared as strings and any difference, higher or lower, opens the dialog:
        // with versionCode 12 the local value is "12", so a server "13" prompts an update while
        // "12" shows the up-to-date toast.
        if (version.qtversion != currentVersion) {
            // Back presses and outside touches do not dismiss this dialog.
            ConfirmDialog.Builder(this)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asConfirm("发现新版本",
                    "请下载最新版本客户端",
                    null,
                    "前往更新",
                    {
                        Analytics.track(this, "版本更新-点击次数", null)
                        ToastHelper.openUrl(this,App.getVersionModel().qturl)
                    }, null,true).show()
        } else {
            ToastHelper.show(this,"已经是最新版本")
        }
    }

    private fun showLoading( message: String) {
        // The first call builds the popup and keeps it; later calls only retitle and reshow its
        // dialog.
        if (loadingPopup == null) {
            ConfirmDialog.Builder(this)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .asLoading(message, LoadingPopupView.Style.ProgressBar).show().also {
                    loadingPopup = it as LoadingPopupView
                }
        } else {
            loadingPopup!!.setTitle(message)
            loadingPopup!!.dialog.show()
        }
    }

    private fun showLoadingThenToast(message: String,toastMessage: String) {
        showLoading(message)
        // After 2500 ms the popup closes and the toast shows, unless the screen is gone by then.
        handler
            .postDelayed({
                // Each tap queues its own callback, so two taps within 2500 ms give two toasts and
                // the shared popup closes 2500 ms after the first tap.
                dismissLoading()
                ToastHelper.show(this, toastMessage)
            }, 2500)
    }

    private fun dismissLoading() {
        loadingPopup?.dialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }
}
