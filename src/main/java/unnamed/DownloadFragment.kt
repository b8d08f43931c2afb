/*
 * Builds the download panel of the player. The close button calls back into the host, the
 * downloads link opens DownLoadActivity, and an episode picker for the given video is placed into
 * select_container.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.DownLoadActivity
import com.mm.qtmovie.R
import com.mm.qtmovie.base.QTViewModel

/**
 * The download panel of the player: the episode picker for downloads, a close button and a link to
 * the downloads screen.
 */
class DownloadFragment(private val videoModel: VideoModel, private val onClose: () -> Unit) :
    BaseFragment<QTViewModel, FragmentDownLoadBinding>() {

    override fun layoutConfig() = LayoutConfig(R.layout.fragment_down_load)

    override fun initView(savedInstanceState: Bundle?) {
        binding().btnClose.setOnClickListener { onClose() }
        binding().myDownload.setOnClickListener {
            startActivity(Intent(requireContext(), DownLoadActivity::class.java))
        }
        // This runs in initView, after the view exists, so the container is present. Using replace
        // means a recreated view ends up with one picker, not two.
        childFragmentManager.beginTransaction()
            .replace(R.id.select_container, VideoSelectFragment.newInstance(videoModel)).commit()
    }
}
