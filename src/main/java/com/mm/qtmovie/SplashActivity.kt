/*
 * The videoBase observer is registered before the first load, and each load first hides the error
 * row. Success starts MainActivity and finishes this one; failure fills tvError and shows
 * btnRetry, which reruns the same load.
 */
package com.mm.qtmovie

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.mm.qtmovie.base.QTViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivitySplashBinding
import unnamed.LayoutConfig

/**
 * The launcher: loads the home data and hands it to MainActivity as JSON under "all"; a failed load
 * shows its message and a retry button.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<QTViewModel, ActivitySplashBinding>() {

    override fun getPageConfig() = LayoutConfig(R.layout.activity_splash)

    override fun onViewModelReady() {
        viewModel.videoBase.observe(this) {
            startActivity(Intent(this, MainActivity::class.java).putExtra("all", Gson().toJson(it)))
            // Finishing here means back from MainActivity does not return to this screen.
            finish()
        }
        binding.btnRetry.setOnClickListener { loadHomeData() }
        loadHomeData()
    }

    private fun loadHomeData() {
        // Hiding both first means a retry that fails again shows only its own message.
        binding.tvError.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE
        viewModel.fetchHomeData {
            binding.tvError.text = "加载失败：$it"
            binding.tvError.visibility = View.VISIBLE
            binding.btnRetry.visibility = View.VISIBLE
        }
    }
}
