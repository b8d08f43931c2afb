/*
 * The screen is driven by two LiveData values. task redraws the score and the rows, while
 * toastMessage shows its text and refetches, which is how a completed task's new count appears.
 * uid comes from the intent and is reused for every fetch and task call.
 */
package com.mm.qtmovie

import android.view.View
import android.widget.TextView
import com.dallevan.lib.data.model.TaskModel
import com.gyf.immersionbar.ImmersionBar
import com.mm.qtmovie.base.QTViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityWorkBinding
import unnamed.LayoutConfig
import unnamed.ToastHelper

/**
 * The task centre of the user given by the "uid" extra: the score and the tasks; tapping a task
 * completes it on the server, then the list is fetched again.
 */
@AndroidEntryPoint
class WorkActivity : Hilt_WorkActivity<QTViewModel, ActivityWorkBinding>() {
    private lateinit var uid: String

    override fun getPageConfig() = LayoutConfig(R.layout.activity_work).withVariableId(7)

    override fun onViewModelReady() {
        ImmersionBar.with(this).statusBarDarkFont(false).titleBar(binding.titleBar.root).init()
        // A missing "uid" extra throws here.
        uid = intent.getStringExtra("uid")!!
        binding.titleBar.title.text = "任务中心"
        binding.titleBar.back.setOnClickListener { finish() }
        viewModel.task.observe(this) { showTasks(it) }
        viewModel.toastMessage.observe(this) {
            ToastHelper.show(this, it)
            viewModel.fetchTask(uid)
        }
        viewModel.fetchTask(uid)
    }

    private fun showTasks(model: TaskModel) {
        binding.scoreView.text = model.score
        // Clearing first stops each refetch from appending a second copy of the rows.
        binding.fl.removeAllViews()
        model.task?.forEach { binding.fl.addView(createTaskView(it)) }
    }

    /** A row of the exchange item layout: the task and its reward, today's count and the button. */
    private fun createTaskView(task: TaskModel.Task): View {
        val item = layoutInflater.inflate(R.layout.view_exchange_item, binding.fl, false)
        // For example, name Sign in with done 1 and limit 3 gives "Sign in（1/3）" above the
        // description.
        item.findViewById<TextView>(R.id.exchange_name).text = "${task.name}（${task.done}/${task.limit}）\n${task.desc}"
        item.findViewById<TextView>(R.id.exchange_price).text = "+${task.score}"
        val btn = item.findViewById<TextView>(R.id.exchange_btn)
        // A task stays open while done < limit; at 3 of 3 the button shows the completed label on
        // a grey background.
        val open = task.done < task.limit
        btn.text = if (open) "去完成" else "已完成"
        if (!open) btn.setBackgroundResource(R.color.text_grey)
        btn.setOnClickListener {
            // The callback shows doTask's message directly; the list is refetched when
            // toastMessage fires.
            viewModel.doTask(uid, task.id) { ToastHelper.show(this, it) }
        }
        return item
    }
}
