// Stands in for the ad SDK's reward-video cache (com.kc.openset.ad.OSETRewardVideoCache), which no registry
// serves. No ad is ever served: loading does nothing, and showAd reports onError on the main thread.
package com.kc.openset.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.kc.openset.OSETVideoListener

class OSETRewardVideoCache private constructor() {
    companion object {
        private val instance = OSETRewardVideoCache()

        @JvmStatic
        fun getInstance() = instance
    }

    private val main = Handler(Looper.getMainLooper())
    private var listener: OSETVideoListener? = null

    fun setContext(activity: Activity) = this

    fun setVerify(verify: Boolean) = this

    fun setServiceReward(serviceReward: Boolean) = this

    fun setPosId(posId: String) = this

    fun setUserId(userId: String) = this

    fun startLoad() {}

    fun setOSETVideoListener(listener: OSETVideoListener) = apply { this.listener = listener }

    fun showAd(activity: Activity) {
        val listener = listener ?: return
        main.post { listener.onError("no ad", "no ad is served") }
    }

    /** No ad was shown, so no reward token is valid. */
    fun verify(token: String, callback: (Boolean) -> Unit) {
        main.post { callback(false) }
    }
}
