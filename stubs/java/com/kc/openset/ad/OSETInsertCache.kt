// Stands in for the ad SDK's interstitial cache (com.kc.openset.ad.OSETInsertCache), which no registry
// serves. No ad is ever served: loading does nothing.
package com.kc.openset.ad

import android.app.Activity

class OSETInsertCache private constructor() {
    companion object {
        private val instance = OSETInsertCache()

        @JvmStatic
        fun getInstance() = instance
    }

    fun setContext(activity: Activity) = this

    fun setPosId(posId: String) = this

    fun startLoad() {}
}
