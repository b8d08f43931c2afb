/*
 * Shared harness for the Robolectric jobs tests: a local qtstub server started once, polling waits
 * that idle the main looper, launching from the splash screen, turning recorded intents into real
 * activities, gathering visible texts, and saving screenshots. launch starts the server before the
 * first activity so the base URL is already set. next and follow let a test check or continue a
 * navigation. waitFor is the one place that lets time pass, and the test helpers build on it.
 */
package com.mm.qtmovie

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * Runs the app as its host does: the stub server on a free local port, the base URL setting pointed
 * at it, the launcher activity first and every started activity followed from its intent.
 */
object AppRun {
    /**
     * Port 0 lets the server choose a free port; lazy starts it on first use and reuses it after
     * that.
     */
    private val started: qtstub.QtServer by lazy { qtstub.QtServer.start(0) }

    /** This sandbox's server; each use points the setting at it, since sandboxes share the JVM's properties. */
    val server: qtstub.QtServer get() = started.also { System.setProperty("qt.baseUrl", it.baseUrl()) }

    /** Lets the main looper run until [done] holds, while requests finish on their own threads. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 15000, done: () -> Boolean) {
        // Polls every 20 ms and fails with an IllegalStateException naming what once timeoutMs
        // passes, 15 s by default.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling first lets results already posted by background requests reach the UI before
            // done is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Starts the launcher activity and follows it to the main screen. */
    fun launch(): MainActivity {
        // Reading server starts it and sets qt.baseUrl before the splash screen makes its first
        // request.
        server
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return follow(splash, MainActivity::class.java)
    }

    /** Waits for [from] to start [type] and returns the intent it sent. */
    fun next(from: Activity, type: Class<*>): Intent {
        var intent: Intent? = null
        waitFor("${type.simpleName} to start") {
            // nextStartedActivity removes the intent it returns, so the latest one is kept across
            // polls; a new intent of another class replaces it.
            intent = shadowOf(from).nextStartedActivity ?: intent
            intent?.component?.className == type.name
        }
        return intent!!
    }

    /** Waits for [from] to start [type] and brings that activity up from the intent it sent. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T = start(type, next(from, type))

    fun <T : Activity> start(type: Class<T>, intent: Intent): T {
        // setup drives the activity through create, start and resume until it is visible, with the
        // intent as its launch intent.
        val controller: ActivityController<T> = Robolectric.buildActivity(type, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    /** The texts of the visible text views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        // A hidden view drops its whole subtree; blank texts are dropped too.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        // Sizes are at least 1 because createBitmap rejects zero, as before the first layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Files go to target/screens under the working directory, which is created when missing.
        val file = File("target/screens/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
