/*
 * Initializes MMKV when the app starts and keeps the Application in a static field for getApp.
 */
package com.dallevan.lib.base

import android.app.Application
import com.tencent.mmkv.MMKV

open class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()

        MMKV.initialize(this)
        baseApp = this
    }

    companion object {
        private lateinit var baseApp: BaseApp

        /**
         * Throws if called before onCreate assigns baseApp.
         */
        fun getApp():Application{
            return baseApp
        }
    }
}
