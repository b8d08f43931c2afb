/*
 * Hosts login and registration in one container by swapping two fragment instances that are
 * created once and reused. isLoginShown records which one is visible. The title bar's back button
 * uses it to return from registration to login, and it closes the page only from login.
 */
package com.mm.qtmovie

import android.view.View
import com.mm.qtmovie.base.QTViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.Analytics
import unnamed.LayoutConfig
import unnamed.ActivityLoginBinding
import unnamed.LoginFragment
import unnamed.RegisterFragment
import com.gyf.immersionbar.ImmersionBar

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<QTViewModel, ActivityLoginBinding>() {
    val loginFragment = LoginFragment()
    val registerFragment = RegisterFragment()
    var isLoginShown = true
    override fun getPageConfig() =
        LayoutConfig(R.layout.activity_login)
            .withVariableId(2)

    override fun onViewModelReady() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(binding.titleBar.root)
            .init()
        binding.titleBar.back.setOnClickListener {
            handleBack()
        }
        showLogin(null)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only when the page is first created.
        Analytics.track(this, "进入登录页", null)
    }
    /**
     * The unused View parameter gives this the shape of a click handler for layout bindings; calls
     * from code pass null. Replace discards whatever fragment the container held.
     */
    fun showLogin(view: View?) {
        isLoginShown = true
        supportFragmentManager.beginTransaction()
            .replace(R.id.login_container, loginFragment).commit()
    }

    fun showReg(view: View?) {
        isLoginShown = false
        supportFragmentManager.beginTransaction()
            .replace(R.id.login_container, registerFragment).commit()
    }

    private fun handleBack() {
        if (isLoginShown) {
            finish()
        } else {
            showLogin(null)
        }
    }
}
