/*
 * Runs network requests for view models and reports their progress to the UI through
 * SingleLiveEvent channels. A request first passes a connectivity check, then runs on the IO
 * dispatcher inside viewModelScope. A thrown error goes to reportError and a returned Res goes to
 * handleResult. Both paths end in finish, which closes the loading indicator and runs the complete
 * callback.
 */
package com.dallevan.lib.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dallevan.lib.data.model.Res
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import unnamed.NetworkUtils
import unnamed.ResultCode
import unnamed.SingleLiveEvent

open class BaseViewModel : ViewModel(), LifecycleObserver {
    inner class Channels {
        val startLoading: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }
        val endLoading: SingleLiveEvent<Void> by lazy { SingleLiveEvent<Void>() }
        val errorMessage: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }
        val loadMore: SingleLiveEvent<Void> by lazy { SingleLiveEvent<Void>() }
        val success: SingleLiveEvent<Void> by lazy { SingleLiveEvent<Void>() }
        val failure: SingleLiveEvent<Void> by lazy { SingleLiveEvent<Void>() }
    }

    val channels: Channels by lazy { Channels() }

    /**
     * Returns true when there is no network, so true means the request must not run. startLoading
     * and loadMore fire before the check, so a caller that gets true must still close loading, as
     * launchFlow does through finish.
     */
    fun checkNetwork(showLoading: Boolean, showStatus: Boolean): Boolean {
        if (showLoading) channels.startLoading.call()
        if (showStatus) channels.loadMore.call()
        if (!NetworkUtils.isNetworkAvailable(BaseApp.getApp())) {
            channels.errorMessage.postValue(ResultCode.NETWORK_ERROR.message())
            if (showStatus) channels.failure.call()
            return true
        }
        return false
    }

    fun <T> launchFlow(
        request: suspend CoroutineScope.() -> Res<T>,
        success: (T?) -> Unit,
        respString: (String) -> Unit = {},
        errorMsg: (String) -> Unit = {},
        loadMoreError: () -> Unit = {},
        complete: () -> Unit = {},
        showLoading: Boolean = false,
        showStatus: Boolean = false,
        isLoadMore: Boolean = false,
        useAdType: Boolean = false
    ) {

        // 如果网络错误则不请求
        if (checkNetwork(showLoading, showStatus)) {
            // With no network, load-more callers get loadMoreError, and the request block never
            // runs.
            if (isLoadMore) loadMoreError.invoke()
            finish(showLoading, complete)
            return
        }

        viewModelScope.launch {
            flow {
                // flowOn moves only this upstream emission to IO; catch and collect run in
                // viewModelScope's context.
                emit(request())
            }.flowOn(Dispatchers.IO).catch { e ->
                reportError(errorMsg, e, isLoadMore, loadMoreError, showStatus)
                finish(showLoading, complete)
            }.collect {
                handleResult(it, showStatus, success, respString, errorMsg, useAdType)
                finish(showLoading, complete)
            }
        }
    }

    fun <T> handleResult(
        res: Res<T>,
        showStatus: Boolean,
        resp: (T) -> Unit,
        respString: (String) -> Unit,
        error: (String) -> Unit,
        useAdType: Boolean
    ) {
        // Only a code equal to ResultCode.OK.value() counts as success; any other code takes the
        // failure branch even if data is present.
        if (res.code == ResultCode.OK.value()) {
            if (showStatus) channels.success.call()
            resp(res.data)
            if (useAdType) {
                respString(res.ad_type)
            } else {
                // Without useAdType, respString receives the whole Res serialized to JSON by a new
                // Gson instance.
                respString(Gson().toJson(res))
            }
        } else {
            if (showStatus) channels.failure.call()
            error(res.msg ?: "")
            // The error callback gets "" when msg is null, but errorMessage is posted the raw msg,
            // which may be null.
            channels.errorMessage.postValue(res.msg)
        }
    }

    fun reportError(
        onError: (String) -> Unit,
        e: Throwable,
        isLoadMore: Boolean,
        loadMoreError: () -> Unit,
        showStatus: Boolean
    ) {
        onError.invoke(e.message.orEmpty())
        // onError has already run in both cases; a load-more failure skips the failure event and
        // errorMessage.
        if (isLoadMore) {
            loadMoreError.invoke() // 仅当加载更多时触发失败回调
        } else {
            if (showStatus) channels.failure.call()
            channels.errorMessage.postValue(e.message.orEmpty())
        }
    }

    fun finish(showLoading: Boolean, complete: () -> Unit) {
        // endLoading fires only when showLoading was set, matching the startLoading call in
        // checkNetwork.
        if (showLoading) channels.endLoading.call()
        complete.invoke()
    }

    public override fun onCleared() {
        viewModelScope.cancel()
    }
}
