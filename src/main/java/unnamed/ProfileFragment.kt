/*
 * Builds the profile screen: a title bar, menu rows that open other activities, a check-in button,
 * and a horizontal strip of recently updated videos. Each onResume rereads the stored user JSON
 * into userModel and reloads the recent list, so changes made in other screens appear on return.
 * userModel is the login gate: while it is null, login-gated actions open LoginActivity instead.
 * Check-in goes through the view model's doTask. The toastMessage and task LiveData then update
 * the button and write the returned score back into the stored user JSON.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.dallevan.lib.data.model.DBModelDao
import com.dallevan.lib.data.model.TaskModel
import com.dallevan.lib.data.model.UserModel
import com.dallevan.lib.data.model.VideoModel
import com.mm.qtmovie.DownLoadActivity
import com.mm.qtmovie.ExchangeActivity
import com.mm.qtmovie.HistoryActivity
import com.mm.qtmovie.LoginActivity
import com.mm.qtmovie.PlayActivity
import com.mm.qtmovie.R
import com.mm.qtmovie.SetActivity
import com.mm.qtmovie.WorkActivity
import com.mm.qtmovie.base.App
import com.mm.qtmovie.base.QTViewModel

class ProfileFragment : BaseFragment<QTViewModel, FragmentMineBinding>() {
    /**
     * Assigned in initView; loadRecentVideos, called from onResume, relies on initView having run
     * first.
     */
    lateinit var adapter: RecentVideoAdapter
    /**
     * Null means signed out; only refreshUserInfo reads it from preferences, and onTaskScored
     * updates its score.
     */
    var userModel: UserModel? = null

    companion object {
        fun newInstance() = ProfileFragment()
    }

    override fun layoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.fragment_mine).withVariableId(3)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(binding().titleBar.root)
            .init()
        // INVISIBLE rather than GONE keeps the back button's space, so the title layout does not
        // shift.
        binding().titleBar.back.visibility = View.INVISIBLE
        binding().titleBar.title.text = "我的"
        // Passes a null class to navigateTo, so a tap only opens login when signed out and does
        // nothing when signed in.
        binding().userName.setOnClickListener(::onAvatarClick)
        binding().work.setOnClickListener(::onWorkClick)
        binding().exchange.setOnClickListener(::onExchangeClick)
        binding().checkIn.setOnClickListener(::onCheckInClick)
        binding().download.setOnClickListener(::onDownloadClick)
        binding().settings.setOnClickListener(::onSettingsClick)
        binding().feedback.setOnClickListener(::onFeedbackClick)
        binding().logout.setOnClickListener(::onLogoutClick)
        binding().historyOne.setOnClickListener(::onWatchHistoryClick)
        binding().historyZero.setOnClickListener(::onFavoritesClick)

        binding().version.text = "当前版本：v${AppInfo.versionName(requireContext())}"

        binding().recentList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        adapter = RecentVideoAdapter(R.layout.item_video, true)
        binding().recentList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireActivity(), PlayActivity::class.java)
            // Hands PlayActivity the tapped item from the adapter's current list under the "video"
            // key.
            startActivity(
                intent.putExtra("video", adapter.data[position])
            )
        }

        // Both observers are bound to this fragment's view, so a recreated view adds no second pair.
        viewModel().toastMessage.observe(viewLifecycleOwner, ::onCheckInSuccess)
        // Each task emission is copied into the cached user's score and persisted by onTaskScored.
        viewModel().task.observe(viewLifecycleOwner, ::onTaskScored)
    }

    fun onAvatarClick(view: View) {
        navigateTo(null)
    }

    fun onWorkClick(view: View) {
        navigateTo(WorkActivity::class.java)
    }

    fun onExchangeClick(view: View) {
        navigateTo(ExchangeActivity::class.java)
    }

    fun onCheckInClick(view: View) {
        checkIn()
    }

    fun onDownloadClick(view: View) {
        val intent = Intent(requireContext(), DownLoadActivity::class.java)
        startActivity(intent)
    }

    fun onSettingsClick(view: View) {
        val intent = Intent(requireContext(), SetActivity::class.java)
        startActivity(intent)
    }

    fun onFeedbackClick(view: View) {
        sendFeedbackEmail()
    }

    fun onLogoutClick(view: View) {
        showLogoutDialog()
    }

    fun onWatchHistoryClick(view: View) {
        // HistoryActivity receives type 1 here and type 0 from the favorites row; neither row
        // checks login.
        openHistory(1)
    }

    fun onFavoritesClick(view: View) {
        openHistory(0)
    }

    /**
     * Signed out: opens login instead of calling doTask. Any string the callback receives is
     * shown as a toast.
     */
    fun checkIn() {
        if (userModel == null) {
            val intent = Intent(requireActivity(), LoginActivity::class.java)
            startActivity(intent)
        } else {
            // userModel was checked just above, so the non-null assertion holds on this path.
            val id = userModel!!.id
            viewModel().doTask(
                id,
                SpKeys.checkInTask
            ) {
                ToastHelper.show(this, it)
            }
        }
    }

    /**
     * The message value is ignored: any toastMessage emission marks the button as checked in and
     * shows the same fixed toast.
     */
    fun onCheckInSuccess(message: String) {
        binding().checkIn.text = "已签到"
        ToastHelper.show(this, "签到成功")
    }

    /**
     * Signed out: opens login whatever clazz is. Signed in: opens clazz with the user id as "uid",
     * or does nothing when clazz is null.
     */
    fun navigateTo(clazz: Class<*>?) {
        if (userModel == null) {
            val intent = Intent(requireActivity(), LoginActivity::class.java)
            startActivity(intent)
        } else {
            if (clazz != null) {
                val intent = Intent(requireActivity(), clazz)
                startActivity(
                    intent.putExtra("uid", userModel!!.id)
                )
            }
        }
    }

    fun sendFeedbackEmail() {
        val intent = Intent(Intent.ACTION_SENDTO)
        // Uses ACTION_SENDTO with a mailto URI so only mail apps handle the request, addressed to
        // the email held in App.versionModel.
        intent.data = Uri.parse("mailto:${App.versionModel.email}")
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.putExtra(Intent.EXTRA_TEXT, "")
        startActivity(intent)
    }

    fun refreshUserInfo() {
        val userJson = SPUtils.getInstance().getString(
            SpKeys.getUserKey(),
            null
        )
        // With no stored value the string is null, and Gson returns null for it, which leaves
        // userModel null (signed out).
        userModel = Gson().fromJson(userJson, UserModel::class.java)

        binding().userName.text = (if (userModel == null) "登录/注册" else userModel!!.email)
        // The logout row shows only while a user is loaded, so it disappears right after
        // onLogoutConfirmed.
        binding().logout.visibility = if (userModel != null) View.VISIBLE else View.GONE
        binding().userInfoExtra.visibility = View.INVISIBLE

        if (userModel != null) {
            // Fetches task state only for a signed-in user.
            viewModel().fetchTask(userModel!!.id, false)
        }
    }

    fun loadRecentVideos() {
        val videoList = mutableListOf<VideoModel>()
        // Selects local records with Type 1, newest Update_time first, at most 10. Each row is
        // wrapped in a VideoModel for the adapter.
        val dbQuery = App.mSession
            .dbModelDao
            .queryBuilder()
            .where(
                DBModelDao.Properties.Type.eq(1)
            )
            .orderDesc(
                DBModelDao.Properties.Update_time
            )
            .limit(10)

        for (dbModel in dbQuery.list()) {
            videoList.add(
                VideoModel(dbModel)
            )
        }
        adapter.setList(videoList)
    }

    fun openHistory(type: Int) {
        val intent = Intent(requireActivity(), HistoryActivity::class.java)
        startActivity(
            intent.putExtra("type", type)
        )
    }

    fun onTaskScored(task: TaskModel) {
        // Copies the new score into the cached user and reserializes the whole object, so the next
        // refreshUserInfo reads the updated score.
        userModel!!.score = task.score
        SPUtils.getInstance().put(
            SpKeys.getUserKey(),
            Gson().toJson(userModel)
        )
    }

    fun showLogoutDialog() {
        ConfirmDialog.Builder(requireContext())
            .destroyOnDismiss(true)
            .asConfirm(
                "提示",
                "退出登录",
                "取消",
                "确定",
                ::onLogoutConfirmed,
                null,
                false
            ).show()
    }

    fun onLogoutConfirmed() {
        SPUtils.getInstance().remove(
            SpKeys.getUserKey()
        )
        // The key was just removed, so this reload sets userModel to null, shows the login prompt
        // and hides the logout row.
        refreshUserInfo()
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        loadRecentVideos()
    }
}
