/*
 * Exchange screen that lets the user spend coins on items listed by the view model. The user
 * record is read from shared preferences as JSON in initData, and every later step uses its id and
 * score. Tapping an item checks the balance, asks for confirmation and sends the exchange request.
 * When the view model posts a toast message, the screen reloads the item list, marks the user as
 * VIP in the stored record and shows a success toast.
 */
package com.mm.qtmovie

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.dallevan.lib.data.model.TaskModel
import com.dallevan.lib.data.model.UserModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ConfirmDialog
import unnamed.LayoutConfig
import unnamed.SpKeys
import unnamed.ToastHelper
import com.gyf.immersionbar.ImmersionBar
import com.mm.qtmovie.base.QTViewModel
import unnamed.ActivityExchangeBinding

@AndroidEntryPoint
class ExchangeActivity : Hilt_ExchangeActivity<QTViewModel, ActivityExchangeBinding>() {
    /**
     * Set in initData before any observer or click handler runs; all of them read it.
     */
    lateinit var userInfo: UserModel
    override fun getPageConfig(): LayoutConfig {
        return LayoutConfig(R.layout.activity_exchange).withVariableId(7)
    }

    override fun initData() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false).titleBar(bind.titleBar.root).init()
        userInfo = Gson().fromJson(
            SPUtils.getInstance().getString(SpKeys.getUserKey(), null), UserModel::class.java
        )

        bind.titleBar.title.text = "兑换中心"
        bind.titleBar.back.setOnClickListener {
            finish()
        }
        bind.scoreView.text = userInfo.score

        bind.exchangeListButton.setOnClickListener {
            val intent = Intent(this, ExchangeListActivity::class.java)
            startActivity(intent.putExtra("uid", userInfo.id))
        }
        // Any toast message is treated as a successful exchange: the local user record gets vip
        // "1" and is written back to preferences.
        viewModel.toastMessage.observe(this) {
            refreshTasks()
            userInfo.vip="1"
            SPUtils.getInstance().put(SpKeys.getUserKey(),Gson().toJson(userInfo))
            ToastHelper.show(this, "兑换成功")
        }
        viewModel.task.observe(this) {
            showExchanges(it)
        }

        refreshTasks()
    }

    fun confirmExchange(exchange: TaskModel.Exchange) {
        //判断金币是否够
        try {
            // An item costing 500 against a balance of 300 shows the shortage toast and stops; if
            // either score is not a number, the exception is ignored and the dialog still opens.
            if (exchange.score.toInt()>userInfo.score.toInt()){
                ToastHelper.show(this, "金币不足")
                return
            }
        }catch (e:Exception){

        }
        ConfirmDialog.Builder(this).dismissOnBackPressed(true)
            .asConfirm(
                "${exchange.score}金币",
                "是否确定兑换${exchange.name}",
                "取消",
                "确定",
                { //点确认后触发的动作
                    requestExchange(exchange.id)
                }, null, false
            ).show()
    }

    private fun requestExchange(exchangeId:String){
        viewModel.exchange(userInfo.id,exchangeId)
    }

    private fun showExchanges(taskModel: TaskModel) {
        // The container is cleared first, so each task update rebuilds the whole item list instead
        // of appending to it.
        bind.fl.removeAllViews()
        taskModel.exchange.forEach {
            bind.fl.addView(
                createExchangeView(it)
            )
        }
    }

    private fun createExchangeView(
        exchange: TaskModel.Exchange
    ): View {
        // The item is inflated against the container for its layout params but not attached;
        // showExchanges adds it.
        val item = layoutInflater.inflate(
            R.layout.view_exchange_item, bind.fl, false
        )
        val name = item.findViewById<TextView>(R.id.exchange_name)
        val score = item.findViewById<TextView>(R.id.exchange_price)
        val btn = item.findViewById<TextView>(R.id.exchange_btn)
        name.text = exchange.name
        score.text = exchange.score
        btn.setOnClickListener {
            confirmExchange(exchange)
        }
        return item
    }

    private fun refreshTasks() {
        viewModel.fetchTask(userInfo.id)

    }
}
