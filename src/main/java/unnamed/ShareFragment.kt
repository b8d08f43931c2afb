/*
 * Sets up the share tab's title bar and text when the view is created, rebuilds the text whenever
 * the view model's version LiveData changes, and on a tap sends the current text through a system
 * chooser.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.mm.qtmovie.R
import com.mm.qtmovie.base.App
import com.mm.qtmovie.base.QTViewModel

/**
 * The share tab: the text to share, with the app's download link, and the system share sheet.
 */
class ShareFragment : BaseFragment<QTViewModel, FragmentShareBinding>() {

    override fun layoutConfig() = LayoutConfig(R.layout.fragment_share)

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(false).titleBar(binding().titleBar.root).init()
        // INVISIBLE rather than GONE keeps the back button's space in the bar.
        binding().titleBar.back.visibility = View.INVISIBLE
        binding().titleBar.title.text = "分享"
        binding().shareText.text = shareText()
        // The download link comes with the version answer that MainActivity asks for on resume.
        viewModel().version.observe(viewLifecycleOwner) { binding().shareText.text = shareText() }
        binding().btnShare.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, shareText())
            startActivity(Intent.createChooser(send, "分享到"))
        }
    }

    private fun shareText(): String {
        // An absent or empty qturl falls back to the base URL, so the text always ends in some
        // link: with qturl null it ends in SpKeys.getBaseUrl().
        val url = App.versionModel?.qturl.takeUnless { it.isNullOrEmpty() } ?: SpKeys.getBaseUrl()
        return "好看的影视都在这里，免费观看，快来下载吧：$url"
    }
}
