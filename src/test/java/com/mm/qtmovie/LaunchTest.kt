/*
 * Robolectric tests of start-up: the launcher must reach the main screen with four tabs, printing
 * their texts and a screenshot path, and a splash screen whose home load fails must show the error
 * and retry, then reach the main screen once a server answers.
 */
package com.mm.qtmovie

import android.view.View
import com.flyco.tablayout.CommonTabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Launch, and the README's start command: the launcher loads the home data and opens the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {
    @Test
    fun launcherOpensMainWithFourTabs() {
        val main = AppRun.launch()
        val tabs = main.binding.tabLayout as CommonTabLayout
        assertEquals(4, tabs.tabCount)
        val texts = AppRun.texts(main.window.decorView)
        println("Showing ${main.javaClass.simpleName}: $texts")
        println("Screenshot: ${AppRun.screenshot(main, "main").absolutePath}")
        assertTrue(texts.containsAll(listOf("首页", "搜索", "分享", "我的")))
    }

    @Test
    fun failedHomeLoadSaysSoAndRetries() {
        // Port 0 takes any free port; the app is pointed at it through qt.baseUrl and the server
        // stopped, so the first load fails and the retry reaches the same port.
        val down = qtstub.QtServer.start(0)
        System.setProperty("qt.baseUrl", down.baseUrl())
        down.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppRun.waitFor("the failure") { splash.binding.btnRetry.visibility == View.VISIBLE }
        assertTrue(splash.binding.tvError.text.startsWith("加载失败"))
        val up = qtstub.QtServer.start(down.port())
        try {
            splash.binding.btnRetry.performClick()
            AppRun.follow(splash, MainActivity::class.java)
        } finally {
            up.stop()
        }
    }
}
