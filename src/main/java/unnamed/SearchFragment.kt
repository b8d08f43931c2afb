/*
 * Runs a search screen that switches among a hot-tags panel, a local-history panel and a results
 * panel, based on the input text. Hot tags come from fetchHot through the tags LiveData, and
 * results come from fetchVideoList through videoList. Search history is kept in preferences under
 * "local" as a JSON array, oldest entry first. loadLocalHistory reverses it into localList, newest
 * first, and rebuilds the history chips. The editor action, hot-tag taps and history-chip taps all
 * lead to search, which records new queries.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.PlayActivity
import com.mm.qtmovie.R
import com.mm.qtmovie.base.QTViewModel
import com.mm.qtmovie.model.LocalModel
import com.mm.qtmovie.model.NeedModel

class SearchFragment : BasePageFragment<QTViewModel, FragmentSearchBinding>() {
    lateinit var adapter: SearchResultAdapter
    /**
     * Stays null until the first tags emission; onTagsLoaded replaces it on every emission.
     */
    var tagAdapter: HotTagAdapter? = null
    /**
     * Holds the history newest first, the reverse of the stored order. search checks it for
     * duplicates and writes it back reversed.
     */
    val localList = ArrayList<LocalModel>()

    override fun layoutConfig(): LayoutConfig =
        LayoutConfig(R.layout.fragment_search).withVariableId(6)


    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(binding().topBar)
            .keyboardEnable(false)
            .init()

        binding().clearHistory.setOnClickListener(::onClearHistoryClick)
        binding().hotTags.setOnTagClickListener { _, _, position ->
            onTagClick(position)
        }

        // Every text change, including setText calls made by search, recomputes the panels with
        // show=false.
        binding().searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                setResultsVisible()
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        binding().searchInput.setOnEditorActionListener { textView, actionId, keyEvent ->
            onSearchAction(textView)
            // Returning true consumes every editor action, whatever its actionId.
            true
        }

        binding().resultList.layoutManager = LinearLayoutManager(requireContext())
        adapter = SearchResultAdapter(R.layout.item_search)
        binding().resultList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireActivity(), PlayActivity::class.java)
            startActivity(intent.putExtra("video", adapter.data[position]))
        }

        viewModel().tags.observe(viewLifecycleOwner) { onTagsLoaded(it) }
        viewModel().videoList.observe(viewLifecycleOwner) { onSearchResultsLoaded(it) }

        // Requests hot tags once per view creation; the results arrive through the tags observer
        // above.
        viewModel().fetchHot()
    }

    /**
     * Builds one history chip with padding and margins converted from dp; tapping it searches that
     * chip's title.
     */
    private fun createTagView(tag: String): TextView{
        val textView = TextView(requireContext())
        textView.text = tag
        textView.setPadding(DensityUtil.dp2px(requireContext(), 13f), DensityUtil.dp2px(requireContext(), 5f), DensityUtil.dp2px(requireContext(), 13f), DensityUtil.dp2px(requireContext(), 5f))
        textView.setTextColor(requireActivity().getColor(com.kc.openset.R.color.white))
        textView.textSize = 12f
        textView.background = requireActivity().getDrawable(R.drawable.bg_f4f4f4_r5)
        textView.isClickable = true
        val tagParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tagParams.setMargins(0, DensityUtil.dp2px(requireContext(), 5f), DensityUtil.dp2px(requireContext(), 5f), DensityUtil.dp2px(requireContext(), 14f))
        textView.layoutParams = tagParams
        textView.setOnClickListener {
            onLocalTagClick(tag)
        }
        return textView
    }

    fun onTagsLoaded(tags: List<String>?) {
        tagAdapter = HotTagAdapter(tags)
        binding().hotTags.adapter = tagAdapter
    }

    fun onSearchResultsLoaded(list: List<VideoModel>) {
            // The empty view is only ever shown here; setResultsVisible(true) hides it again
            // before the next request.
            binding().progress.visibility = View.GONE
            if (list.isEmpty()) {
                binding().emptyView.visibility = View.VISIBLE
            }
            // For example, 3 results set the text to "共找到3个相关资源".
            binding().resultCount.text = "共找到${list.size}个相关资源"
            adapter.setList(list)
    }

    fun onTagClick(position: Int) {
        search(tagAdapter?.getItem(position).toString())
    }

    fun onClearHistoryClick(view: View) {
        showClearHistoryDialog()
    }

    fun showClearHistoryDialog() {
        ConfirmDialog.Builder(requireActivity())
            .destroyOnDismiss(true)
            .asConfirm(
                "提示",
                "清空历史记录",
                "取消",
                "确定",
                ::clearHistoryConfirmed,
                null,
                false
            ).show()
    }

    fun clearHistoryConfirmed() {
        // With the key removed, loadLocalHistory finds no JSON and leaves the chips and localList
        // empty.
        SPUtils.getInstance().remove("local")
        loadLocalHistory()
    }

    fun onSearchAction(view: TextView) {
        search(view.text.toString().trim())
    }

    /**
     * show=true forces the results panel. Otherwise a blank input shows hot tags and hides the
     * keyboard, and non-blank input shows the history panel and reloads it.
     */
    fun setResultsVisible(show: Boolean = false) {
        if (show) {
            binding().emptyView.visibility = View.GONE
            binding().resultPanel.visibility = View.VISIBLE
            binding().hotPanel.visibility = View.GONE
            binding().historyPanel.visibility = View.GONE
        } else if (binding().searchInput.text.toString().trim().isEmpty()) {
            KeyboardUtils.hideSoftInput(requireActivity())
            binding().hotPanel.visibility = View.VISIBLE
            binding().historyPanel.visibility = View.GONE
            binding().resultPanel.visibility = View.GONE
        } else {
            binding().hotPanel.visibility = View.GONE
            binding().historyPanel.visibility = View.VISIBLE
            binding().resultPanel.visibility = View.GONE
            loadLocalHistory()
        }
    }

    fun loadLocalHistory() {
        // Clearing first keeps repeated calls from adding duplicate chips or list entries.
        binding().historyTags.removeAllViews()
        localList.clear()

        val localJson = SPUtils.getInstance().getString(
            "local",
            null
        )
        if (localJson != null) {
            // A TypeToken is needed so Gson keeps the generic element type of the list.
            val type = object : TypeToken<ArrayList<LocalModel>>() {}.type
            val models: MutableList<LocalModel?> = Gson().fromJson(
                localJson,
                type
            )

            // Turns the stored oldest-first order into newest first. For example, stored [a, b, c]
            // becomes localList [c, b, a].
            models.reverse()
            for (model in models) {
                localList.add(model!!)
            }

            repeat(localList.size) { i ->
                binding().historyTags.addView(
                    createTagView(
                        localList[i].title
                    )
                )
            }
        }
    }

    fun onLocalTagClick(tagContent: String) {
        search(tagContent)
    }

    fun search(content: String) {
        KeyboardUtils.hideSoftInput(requireActivity())
        binding().resultCount.text = ""
        // Clears earlier results and shows progress before anything else, including for an empty
        // query.
        adapter.setList(null)

        binding().progress.visibility = View.VISIBLE
        // setText fires the text watcher, which switches to the history panel; setSelection then
        // puts the cursor at the end.
        binding().searchInput.setText(content)
        binding().searchInput.setSelection(content.length)

        // An empty query stops after the reset: no request is made and nothing is added to
        // history.
        if (content.isEmpty()) {
            return
        }

        var inList = false
        for (model in localList) {
            // Uses an exact, case-sensitive match on the title.
            if (model.title.equals(content)) {
                inList = true
                break
            }
        }

        // Must run after setText, because the watcher has just switched to the history panel.
        setResultsVisible(true)
        viewModel().fetchVideoList(NeedModel(content)) {
            ToastUtils.showShort(it)
        }


        // A new query goes to the front of localList and is stored reversed, so storage stays
        // oldest first. For example, [c, b, a] plus d becomes [d, c, b, a] and is stored as [a, b,
        // c, d].
        if (!inList) {
            localList.add(0, LocalModel(content))
            SPUtils.getInstance().put(
                "local",
                Gson().toJson(localList.reversed())
            )
            loadLocalHistory()
        }
    }
}
