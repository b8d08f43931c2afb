/*
 * Shows a popup grid of a video's episodes, seven per row, and reports an episode tap or a close
 * tap to the listener given to the constructor. initView builds the adapter and then binds the
 * starting video. Later calls to bindVideo swap in another video's episodes and scroll to the
 * checked one.
 */
package unnamed

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.R

class DramaFragment(videoModel: VideoModel, listener: Listener?) : BasePopupFragment<FragmentMovieNumBinding>() {
    interface Listener {
        fun onEpisodeSelected(position: Int)

        fun onClose()
    }

    private val listener: Listener?
    private var videoModel: VideoModel
    private lateinit var mDramaAdapter: DramaAdapter

    init {
        this.videoModel = videoModel
        this.listener = listener
    }

    override fun layoutConfig(): LayoutConfig = LayoutConfig(R.layout.fragment_movie_num)

    override fun initView(savedInstanceState: Bundle?) {
        // Unlike the item taps, this throws when the fragment was built with a null listener.
        binding().btnClose.setOnClickListener { listener!!.onClose() }
        binding().recyclerView.layoutManager = GridLayoutManager(context, 7)

        mDramaAdapter = DramaAdapter(R.layout.item_drama)
        binding().recyclerView.adapter = mDramaAdapter
        mDramaAdapter.setOnItemClickListener { _, _, position ->
            listener?.onEpisodeSelected(position)
        }
        bindVideo(videoModel)
    }

    /**
     * Only valid after initView, because it uses the adapter created there.
     */
    fun bindVideo(videoModel: VideoModel) {
        this.videoModel = videoModel
        binding().tvTitle.text = "选集（${this.videoModel.vod_url.size}）"
        mDramaAdapter.setList(this.videoModel.vod_url)
        // index of the checked episode; the last index when none is checked
        var targetIndex = -1
        for (episode in this.videoModel.vod_url) {
            // The index is raised before the check, so a checked first episode gives 0 and a
            // checked third episode gives 2.
            targetIndex++
            if (episode.check) {
                break
            }
        }
        binding().recyclerView.scrollToPosition(targetIndex)
    }
}
