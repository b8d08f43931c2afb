/*
 * Lists locally stored videos of one kind, chosen by the "type" extra. A row tap opens the video
 * in PlayActivity, or in edit mode ticks the row for deletion. The editMode flag decides what a
 * tap does. Every edit action works on the adapter's data list, which is reloaded from the view
 * model after deletion.
 */
package com.mm.qtmovie

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.qtmovie.base.QTViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HistoryAdapter
import unnamed.ActivityHistoryBinding
import unnamed.LayoutConfig
import com.gyf.immersionbar.ImmersionBar

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity<QTViewModel, ActivityHistoryBinding>() {
    /**
     * Read once from the intent. A value of 1 shows the "观看历史" title and any other value shows
     * "收藏记录". The same value picks which records getLocalVideos returns, both at start and after
     * deletion.
     */
    var type = 0
        private set
    private var editMode = false
    private lateinit var mAdapter: HistoryAdapter

    override fun getPageConfig() =
        LayoutConfig(R.layout.activity_history)
            .withVariableId(5)

    override fun onViewModelReady() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(binding.titleBar)
            .init()
        type = intent.getIntExtra("type", 0)
        binding.title.text = if (type == 1) "观看历史" else "收藏记录"
        binding.back.setOnClickListener {
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = HistoryAdapter(R.layout.item_history)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setList(viewModel.getLocalVideos(type))
        mAdapter.setOnItemClickListener { _, _, position ->
            if (editMode) {
                val item = mAdapter.data[position]
                item.check = !item.check
                mAdapter.notifyItemChanged(position)
            } else {
                val play = Intent(this@HistoryActivity, PlayActivity::class.java)
                play.putExtra("video", mAdapter.data[position])
                startActivity(play)
            }
        }

        binding.edit.setOnClickListener {
            editMode = !editMode
            updateCheckState()
        }
        binding.selectAll.setOnClickListener {
            selectAll()
        }
        binding.delete.setOnClickListener {
            deleteSelected()
        }
    }

    private fun selectAll() {
        var selectedCount = 0
        mAdapter.data.forEach {
            if (it.check) {
                selectedCount++
            }
        }
        // Clears only when every row is already ticked. With 2 of 3 ticked, currentCheck is true
        // and all three become ticked; with 3 of 3 it is false and all are cleared.
        val currentCheck = selectedCount != mAdapter.data.size
        mAdapter.data.forEach {
            it.check = currentCheck
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun deleteSelected() {
        for (item in mAdapter.data){
            if (item.check){
                viewModel.deleteRecord(item.id)
            }
        }
        // The reload replaces the rows so deleted records disappear. Edit mode is then left by
        // setting the bar and label here, not through updateCheckState.
        mAdapter.setList(viewModel.getLocalVideos(type))
        editMode = false
        binding.editBar.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.edit.text = if (editMode) "取消" else "编辑"

    }

    private fun updateCheckState() {
        // With no rows it returns before the bar and label change, although the caller has already
        // flipped editMode.
        if (mAdapter.data.isEmpty()) return
        mAdapter.data.forEach {
            it.showCheck = editMode
        }
        mAdapter.notifyDataSetChanged()
        binding.editBar.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.edit.text = if (editMode) "取消" else "编辑"
    }
}
