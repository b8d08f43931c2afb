/*
 * Robolectric tests of the version check against the test server, the settings screen, feedback
 * mail and the main screen's double back press. Helpers find dialogs and clickable views by their
 * visible text, and each tap or key press idles the main looper before anything is asserted. One
 * test changes the server's release and restores it in finally, since the others expect no update
 * dialog.
 */
package com.mm.qtmovie

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SpKeys
import java.time.Duration

/** The version check, settings, feedback and the main screen's back press. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * Only a showing dialog counts, so assertNull also passes once the dialog is dismissed; the
     * last match wins.
     */
    private fun dialog(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in AppRun.texts(it.window!!.decorView) }

    /**
     * Finds the first TextView, depth first, whose text equals text, climbs to the nearest
     * ancestor with a click listener, clicks it and idles the main looper so posted work runs.
     */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(root)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun started(from: Activity): Intent {
        var intent: Intent? = null
        // Waits until a start is recorded and consumes that intent.
        AppRun.waitFor("an activity to start") { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** 我的 → 设置, the way the user gets there. */
    private fun openSettings(main: MainActivity): SetActivity {
        tap(main.binding.tabLayout, "我的")
        main.findViewById<View>(R.id.settings).performClick()
        return AppRun.follow(main, SetActivity::class.java)
    }

    private fun press(activity: Activity, keyCode: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sameVersionFeedbackMailAndBackAsksOnceMore() {
        val main = AppRun.launch()
        // Waiting for the version answer first means a missing update dialog is not just an
        // unanswered check.
        AppRun.waitFor("the version answer") { main.viewModel.version.value != null }
        assertNull(dialog("发现新版本"))

        tap(main.binding.tabLayout, "我的")
        main.findViewById<View>(R.id.feedback).performClick()
        val mail = started(main)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@qtmovie.example", mail.dataString)

        // Two presses with no clock advance between them: the first only toasts, the second
        // finishes main.
        press(main, KeyEvent.KEYCODE_BACK)
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        press(main, KeyEvent.KEYCODE_BACK)
        assertTrue(main.isFinishing)
    }

    @Test
    fun otherServerVersionOffersTheUpdate() {
        // Release 2 makes the server's version differ; finally sets 1 back, which the tests
        // expecting no update dialog rely on.
        AppRun.server.release("2")
        try {
            val main = AppRun.launch()
            AppRun.waitFor("the update dialog") { dialog("发现新版本") != null }
            tap(dialog("发现新版本")!!.window!!.decorView, "前往更新")
            assertNull(dialog("发现新版本"))
            val download = started(main)
            assertEquals(Intent.ACTION_VIEW, download.action)
            assertEquals(SpKeys.getBaseUrl() + "apk/qtmovie.apk", download.dataString)

            val set = openSettings(main)
            tap(set.window.decorView, "检查更新")
            AppRun.waitFor("the update dialog in settings") { dialog("发现新版本") != null }
        } finally {
            AppRun.server.release("1")
        }
    }

    @Test
    fun settingsKeepTheSwitchClearCacheOpenHistoryAndCheckUpdate() {
        val main = AppRun.launch()
        val set = openSettings(main)
        assertFalse(set.binding.settingSwitch.isChecked)
        set.binding.settingSwitch.performClick()
        // A second settings screen, opened afresh, reads the switch as on, so the change was kept.
        assertTrue(openSettings(main).binding.settingSwitch.isChecked)

        tap(set.window.decorView, "清除缓存")
        assertNotNull(dialog("清除缓存"))
        // After 2.5 s of looper time the 清除缓存 dialog is gone and the done toast shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertNull(dialog("清除缓存"))
        assertEquals("清除缓存完成", ShadowToast.getTextOfLatestToast())

        tap(set.window.decorView, "观看历史")
        val history = AppRun.follow(set, HistoryActivity::class.java)
        assertEquals(1, history.intent.getIntExtra("type", -1))

        tap(set.window.decorView, "检查更新")
        AppRun.waitFor("已经是最新版本") { ShadowToast.getTextOfLatestToast() == "已经是最新版本" }
        assertNull(dialog("发现新版本"))
    }
}
