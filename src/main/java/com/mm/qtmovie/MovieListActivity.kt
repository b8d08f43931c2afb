/*
 * Shows a paged three-column grid of videos for the category passed as TypeModel JSON. One
 * NeedModel request carries the category id and the current page, while the page counter lives in
 * the view model. Pull-to-refresh resets the counter to 1 and load-more increments it. Results
 * come back through the videoList observer, which replaces or appends rows.
 */
package com.mm.qtmovie

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.dallevan.lib.data.model.TypeModel
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.base.QTViewModel
import com.mm.qtmovie.model.NeedModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.GridSpacingItemDecoration
import unnamed.LayoutConfig
import unnamed.LoadMoreFooter
import unnamed.MovieAdapter
import unnamed.ActivityMovieListBinding
import unnamed.DensityUtil
import unnamed.SpKeys
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastHelper

@AndroidEntryPoint
class MovieListActivity : Hilt_MovieListActivity<QTViewModel, ActivityMovieListBinding>() {
    private lateinit var typeModel: TypeModel
    private val request = NeedModel()
    private lateinit var mAdapter: MovieAdapter

    override fun getPageConfig() = LayoutConfig(R.layout.activity_movie_list).withVariableId(4)

    override fun onViewModelReady() {
        ImmersionBar.with(this).statusBarDarkFont(false).titleBar(binding.titleBar.root)
            .init()
        // list_id becomes the request's cid for every page, and list_name follows the "热门" prefix
        // in the title.
        typeModel = Gson().fromJson(intent.getStringExtra("type"), TypeModel::class.java)
        binding.titleBar.title.text = "热门${typeModel.list_name}"
        request.cid = typeModel.list_id
        binding.titleBar.back.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        val spacing = DensityUtil.dp2px(this, 20F)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(spacing, 3))
        mAdapter = MovieAdapter(R.layout.item_movie)
        mAdapter.loadMoreModule.loadMoreView = LoadMoreFooter()
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, pos ->
            val play = Intent(this@MovieListActivity, PlayActivity::class.java)
            play.putExtra("video", mAdapter.data[pos])
            startActivity(play)
        }
        viewModel.videoList.observe(this) {
            onDataLoaded(it)
        }
        initListeners()
        refreshList()

    }
    private fun onDataLoaded(list: List<VideoModel>) {
        stopLoading()
        // A page shorter than the page size ends paging. With a size of 20, a first page of 12
        // rows replaces the list and shows the end footer. A third page of 20 rows is appended and
        // leaves load-more open.
        if (viewModel.page == 1) {
            mAdapter.setList(list)
            if (list.size < SpKeys.getPageSize()) {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            mAdapter.addData(list)
            if (list.size < SpKeys.getPageSize()) mAdapter.loadMoreModule.loadMoreEnd()
        }
    }
    private fun initListeners() {
        binding.refreshLayout.setColorSchemeColors(getColor(com.kc.openset.R.color.colorAccent));
        binding.refreshLayout.setOnRefreshListener {
            refreshList()
        }

        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadNextPage()
        }
        mAdapter.loadMoreModule.isAutoLoadMore = false
    }

    private fun refreshList() {
        binding.refreshLayout.isRefreshing = true
        // Load-more stays disabled while page 1 loads, so no next-page request can start
        // meanwhile; stopLoading re-enables it.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        viewModel.page = 1
        loadVideos()
    }

    private fun loadNextPage() {
        viewModel.page = viewModel.page + 1
        loadVideos()
    }

    private fun loadVideos() {
        request.page = viewModel.page
        // On failure the spinner stops and load-more is marked ended, so no further page is
        // requested until a refresh.
        viewModel.fetchVideoList(request) { message ->
            stopLoading()
            mAdapter.loadMoreModule.loadMoreEnd()
            ToastHelper.show(this@MovieListActivity, message)
        }
    }


    private fun stopLoading() {
        // Runs on both success and failure. Because it resets load-more to complete, the
        // loadMoreEnd calls that follow it decide the final footer state.
        binding.refreshLayout.isRefreshing = false
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.loadMoreComplete()
    }
}
