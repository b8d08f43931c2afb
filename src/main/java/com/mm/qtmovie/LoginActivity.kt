package com.mm.qtmovie

import android.view.View
import com.mm.qtmovie.base.QTViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.Analytics
import unnamed.LayoutConfig
import unnamed.LoginBinding
import unnamed.LoginFragment
import unnamed.RegisterFragment
import unnamed.oj

@AndroidEntryPoint
class LoginActivity : BaseActivity<LoginBinding, QTViewModel>() {
    val loginFragment = LoginFragment()
    val registerFragment = RegisterFragment()
    var isLoginShown = true
    override fun getPageConfig() =
        LayoutConfig(R.layout.act_login)
            .setTabIndex(2)

    override fun onViewModelReady() {
        oj.m0(this)
            .e0(false)
            .g0(binding.titleBar.root)
            .C()
        binding.titleBar.back.setOnClickListener {
            handleBack()
        }
        showLogin(null)
    }

    override fun onResume() {
        super.onResume()
        Analytics.track(this, "进入登录页", null)
    }
    fun showLogin(view: View?) {
        isLoginShown = true
        supportFragmentManager.beginTransaction()
            .replace(2131231041, loginFragment).commit()
    }

    fun showReg(view: View?) {
        isLoginShown = false
        supportFragmentManager.beginTransaction()
            .replace(2131231041, registerFragment).commit()
    }

    private fun handleBack() {
        if (isLoginShown) {
            finish()
        } else {
            showLogin(null)
        }
    }
}
