// Stands in for the ad SDK's reward-video listener (com.kc.openset.OSETVideoListener), which no registry
// serves. The ad stand-ins never serve an ad, so only onError is ever called.
package com.kc.openset

interface OSETVideoListener {
    fun onShow(key: String)
    fun onLoad()
    fun onClick()
    fun onClose(token: String)
    fun onReward(token: String)
    fun onVideoStart()
    fun onVideoEnd(token: String)
    fun onError(code: String, msg: String)
}
