/*
 * Robolectric tests of the rules beneath the screens. One test covers how BaseViewModel.launchFlow
 * sends each outcome of a request to its callbacks and channels. The other covers how
 * QTViewModel's local store keeps favourites and watch history. Every request goes through one
 * helper that records each callback in order and waits for the complete callback.
 */
package com.mm.qtmovie

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.dallevan.lib.base.BaseViewModel
import com.dallevan.lib.data.model.DBModel
import com.dallevan.lib.data.model.Res
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.base.App
import com.mm.qtmovie.base.AppComponentImpl
import com.mm.qtmovie.base.QTViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import unnamed.ResultCode
import java.io.IOException

/** The rules under the screens: result handling and the local store. */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {
    /**
     * The running application and its generated component, which supplies the real API service.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val component get() = app.generatedComponent() as AppComponentImpl

    /** Runs one request through launchFlow and lists what each callback got. */
    private fun flow(vm: BaseViewModel, useAdType: Boolean = false, request: suspend () -> Res<String>): List<String> {
        // Labels every callback result so the order and content can be compared; returns once
        // complete has fired.
        val got = mutableListOf<String>()
        vm.launchFlow(request = { request() }, success = { got += "data:$it" }, respString = { got += "resp:$it" },
            errorMsg = { got += "err:$it" }, complete = { got += "done" }, showLoading = true, useAdType = useAdType)
        AppRun.waitFor("the request to finish") { "done" in got }
        return got
    }

    @Test
    fun launchFlowHandsEachOutcomeToItsCallback() {
        val vm = BaseViewModel()
        val errors = mutableListOf<String?>()
        var ends = 0
        vm.channels.errorMessage.observeForever { errors += it }
        vm.channels.endLoading.observeForever { ends++ }

        // A 200 hands data to success and the whole response as JSON to respString.
        val ok = flow(vm) { Res(code = 200, data = "d", ad_type = "7") }
        assertEquals("data:d", ok[0])
        assertTrue(ok[1], ok[1].startsWith("resp:{") && "\"data\":\"d\"" in ok[1])
        // With useAdType, respString gets ad_type instead of the JSON.
        assertEquals(listOf("data:d", "resp:7", "done"), flow(vm, useAdType = true) { Res(code = 200, data = "d", ad_type = "7") })
        // A non-200 code reports msg through errorMsg, and a thrown exception reports its message.
        assertEquals(listOf("err:boom", "done"), flow(vm) { Res(code = 500, msg = "boom", data = "") })
        assertEquals(listOf("err:down", "done"), flow(vm) { throw IOException("down") })
        // Both failures are also posted to the shared errorMessage channel.
        assertEquals(listOf("boom", "down"), errors)

        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With the network reported as down, the request is not run and the network-error message
        // is posted.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))
        var asked = false
        assertEquals(listOf("done"), flow(vm) { asked = true; Res(code = 200, data = "") })
        assertFalse(asked)
        assertEquals(ResultCode.NETWORK_ERROR.message(), errors.last())
        // Five endLoading events, one for each request, including the one that was skipped
        // offline.
        assertEquals(5, ends)
    }

    /**
     * A minimal video with only its id and name set.
     */
    private fun video(id: Int) = VideoModel(DBModel().apply { vod_id = id; vod_name = "v$id" })

    @Test
    fun favouritesAndHistoryKeepOneRowPerVideo() {
        val vm = QTViewModel(component.getApiService())
        assertFalse(vm.isFavorite(video(101)))
        // toggleFavorite returns false when it adds the video and true when it removes it.
        assertFalse("added", vm.toggleFavorite(video(101)))
        assertTrue(vm.isFavorite(video(101)))
        assertTrue("removed", vm.toggleFavorite(video(101)))
        assertFalse(vm.isFavorite(video(101)))

        val a = video(201).apply { look_num = 1; look_time = 100 }
        vm.saveHistory(a)
        // The pauses give the three saves distinct times.
        Thread.sleep(5)
        vm.saveHistory(video(202))
        Thread.sleep(5)
        // Saving 201 again updates its one row instead of adding a row, so history lists 202 and
        // then 201.
        vm.saveHistory(a.apply { look_num = 3; look_time = 5000 })
        val history = vm.getLocalVideos(1)
        assertEquals(listOf(202, 201), history.map { it.vod_id })
        val back = video(201)
        // restoreLookProgress copies the saved look_num and look_time, 3 and 5000, into a fresh
        // model with the same id.
        vm.restoreLookProgress(back)
        assertEquals(3, back.look_num)
        assertEquals(5000L, back.look_time)
        // Deleting by the row id removes only that video's entry.
        vm.deleteRecord(history.last().id)
        assertEquals(listOf(202), vm.getLocalVideos(1).map { it.vod_id })
    }
}
