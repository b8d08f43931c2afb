/*
 * Builds the home tab from two lists passed in the fragment arguments. Carousel items fill an
 * auto-scrolling banner, which is hidden when the list is empty. Video types fill a three-column
 * grid where each type gets a header row followed by up to six of its videos. The flat recList and
 * typeList stay in step, because a header's position maps back to its type by counting headers.
 * Tapping a video opens PlayActivity, while a header's change control reshuffles that type's rows
 * in place.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.dallevan.lib.base.BaseViewModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.dallevan.lib.data.model.CarouselModel
import com.dallevan.lib.data.model.TypeModel
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.MovieListActivity
import com.mm.qtmovie.PlayActivity
import com.mm.qtmovie.R
import com.mm.qtmovie.model.RecModel
import java.util.Collections

class HomeTabFragment : BaseFragment<BaseViewModel, FragmentHomeBinding>() {
    companion object {
        /**
         * The lists are kept in the arguments as JSON, so a fragment the system recreates has them
         * too.
         */
        fun newInstance(typeList: List<TypeModel>, carouselList: List<CarouselModel>): HomeTabFragment {
            return HomeTabFragment().apply {
                arguments = Bundle().apply {
                    putString("typeList", Gson().toJson(typeList))
                    putString("carouselList", Gson().toJson(carouselList))
                }
            }
        }
    }

    /**
     * Parsed once, on first access, from the JSON stored by newInstance; requireArguments throws
     * if the fragment was created without arguments.
     */
    val typeList: List<TypeModel> by lazy {
        Gson().fromJson(requireArguments().getString("typeList"), Array<TypeModel>::class.java).toList()
    }
    val carouselList: List<CarouselModel> by lazy {
        Gson().fromJson(requireArguments().getString("carouselList"), Array<CarouselModel>::class.java).toList()
    }
    private lateinit var mRecAdapter: RecAdapter
    private val recList = ArrayList<RecModel>()

    override fun layoutConfig(): LayoutConfig = LayoutConfig(R.layout.fragment_home).withVariableId(1)

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(false).titleBar(binding().statusBarView).init()
        initBanner()
        initRecycler()
    }

    private fun initBanner() {
        if (carouselList.isEmpty()) {
            binding().bannerView.visibility = View.GONE
        } else {
            binding().bannerView.visibility = View.VISIBLE

            binding().bannerView
                .L(8)
                .N(100)
                .P(500)
                .E(lifecycle)
                .I(3000)
                .G(HomeBannerAdapter())
                .J { _, position ->
                    playVideo(carouselList[position].message)
                }
                .g()
            binding().bannerView.C(carouselList)
        }
    }

    private fun initRecycler() {
        // Cleared first, so a repeated initView does not append a second copy of every row.
        recList.clear()
        var typeIds = ""
        typeList.forEach { type ->
            recList.add(RecModel(true, type.list_name, type.list_id, null))
            // Each id is followed by a bar, so ids 3 and 5 build "3|5|"; the trailing bar is cut
            // before saving.
            typeIds = typeIds + type.list_id + "|"
            val videoList: List<VideoModel> = type.video_list
            // Caps the rows per type at six, so a type with four videos adds four rows and one
            // with ten adds six.
            val end = if (videoList.size > 6) 6 else videoList.size
            var i = 0
            while (i < end) {
                recList.add(RecModel(false, null, 0, videoList[i]))
                i++
            }
        }
        // remember the shown type ids, separated by '|'
        if (typeIds.isNotEmpty()) {
            SPUtils.getInstance().put(SpKeys.typeIdsKey(), typeIds.substring(0, typeIds.length - 1))
        }

        mRecAdapter = RecAdapter(R.layout.item_home_list_item, R.layout.item_head, recList)
        val recManager = GridLayoutManager(context, 3)
        val offsetSpace: Int = DensityUtil.dp2px(context, 20f)
        val spacesItemDecoration = SpacingDecoration(offsetSpace, 0)
        binding().recyclerView.addItemDecoration(spacesItemDecoration)
        binding().recyclerView.layoutManager = recManager
        binding().recyclerView.adapter = mRecAdapter
        // Header rows carry a null videoModel, so only non-header taps start playback.
        mRecAdapter.setOnItemClickListener { _, _, position ->
            if (mRecAdapter.getItem(position).header.not()) {
                playVideo(mRecAdapter.getItem(position).videoModel)
            }
        }
        mRecAdapter.setOnItemChildClickListener { _, view, position ->
            // The clicked header's type is the one after as many headers as come before it.
            val typeIndex = recList.take(position).count { it.header }
            // With headers at positions 0 and 7, a click on position 7 counts one earlier header
            // and picks typeList[1].
            val typeModel: TypeModel = typeList[typeIndex]
            if (view.id == R.id.change) {
                val image = view.findViewById<ImageView>(R.id.img_change)
                // Adds a full turn to the current angle, so each tap spins the icon once more
                // instead of settling at a fixed angle.
                ViewCompat.animate(image)
                    .rotation((image.rotation + 360))
                    .setDuration(300)
                    .setInterpolator(LinearInterpolator())
                    .start()
                // Shuffles the type's own list in place, so the new order stays in typeList for
                // later shuffles and for the JSON passed to MovieListActivity.
                Collections.shuffle(typeModel.video_list)
                // This rewrites the rows after the header, six or as many as the type has. For
                // example, header 7 of a full type refreshes rows 8 to 13.
                val start = position + 1
                val end = position + minOf(6, typeModel.video_list.size)
                var i = start
                while (i <= end) {
                    // the slots after the header take the first videos of the shuffled list
                    recList[i] = RecModel(false, null, 0, typeModel.video_list[i - start])
                    i++
                }
                // The count, end minus position, equals the number of rows rewritten, which is six
                // in the example above.
                mRecAdapter.notifyItemRangeChanged(start, end - position)
            } else {
                // Any other child click opens the type's list screen and passes the type as JSON.
                startActivity(
                    Intent(
                        requireActivity(),
                        MovieListActivity::class.java
                    ).putExtra("type", Gson().toJson(typeModel))
                )
            }
        }
    }

    /**
     * The VideoModel goes into the intent directly, so it must be a Parcelable or Serializable
     * type.
     */
    private fun playVideo(video: VideoModel) {
        startActivity(
            Intent(requireActivity(), PlayActivity::class.java)
                .putExtra(
                    "video",
                    video
                )
        )
    }
}
