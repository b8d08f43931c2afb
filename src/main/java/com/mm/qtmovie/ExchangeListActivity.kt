/*
 * Shows the user's exchange history in a list, with an empty view when there are no records. The
 * user id comes from the launching intent, and the list is filled by observing the view model's
 * score list after a fetch.
 */
package com.mm.qtmovie

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ExchangeAdapter
import unnamed.LayoutConfig
import com.gyf.immersionbar.ImmersionBar
import com.mm.qtmovie.base.QTViewModel
import unnamed.ActivityExchangeListBinding

@AndroidEntryPoint
class ExchangeListActivity : Hilt_ExchangeListActivity<QTViewModel, ActivityExchangeListBinding>() {
    lateinit var adapter:ExchangeAdapter
    /**
     * Placeholder value that initData always replaces with the "uid" extra; a missing extra throws
     * there.
     */
    var userId="28"

    override fun getPageConfig(): LayoutConfig {
        return LayoutConfig(R.layout.activity_exchange_list).withVariableId(7)
    }

    override fun initData() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false).titleBar(bind.titleBar.root).init()
        bind.titleBar.title.text = "兑换明细"
        bind.titleBar.back.setOnClickListener {
            finish()
        }
        userId = intent.getStringExtra("uid")!!

        bind.recycler.layoutManager = LinearLayoutManager(this)
        adapter = ExchangeAdapter(R.layout.item_log2)
        bind.recycler.adapter = adapter

        viewModel.scoreList.observe(this) {
            // The empty view only toggles visibility, while the adapter still receives the list,
            // even an empty one.
            bind.emptyView.visibility =  if (it.isEmpty()) View.VISIBLE else View.GONE
            adapter.setList(it)
        }

        loadExchangeList()
    }

    private fun loadExchangeList(){
        viewModel.fetchScoreLog(userId)
    }
}
