/*
 * Subclasses override onViewModelReady rather than initData. lastBackPress is the only state, and
 * only handleBackPress uses it.
 */
package com.mm.qtmovie.base

import android.os.SystemClock
import androidx.databinding.ViewDataBinding
import com.dallevan.lib.base.BaseActivity
import com.dallevan.lib.base.BaseViewModel
import unnamed.ToastHelper

/**
 * The app's activity base: the page binding as `binding`, `onViewModelReady` once the ViewModel is
 * bound, and leaving on a second back press.
 */
abstract class QTActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM, DB>() {
    private var lastBackPress = 0L

    val binding: DB get() = bind

    override fun initData() = onViewModelReady()

    open fun onViewModelReady() {}

    /** The first press only warns; a second one within 2 s finishes the activity. */
    open fun handleBackPress() {
        val now = SystemClock.elapsedRealtime()
        // For example, presses at 5000 ms and 6500 ms finish. Presses at 5000 ms and 7500 ms are
        // 2500 ms apart, so the second one warns again and restarts the window.
        if (lastBackPress != 0L && now - lastBackPress < 2000) {
            finish()
        } else {
            lastBackPress = now
            ToastHelper.show(this, "再按一次退出")
        }
    }
}
