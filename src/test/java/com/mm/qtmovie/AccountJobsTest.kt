/*
 * Robolectric tests that drive the account screens against the local qtstub server: sharing the
 * download link, registering with a mailed code, staying signed in across launches, logging out
 * and back in, input and code errors, daily check-in and tasks, and exchanging score for VIP. The
 * helpers find views by their visible text, type into fields, click, and wait for toasts and
 * dialogs. Every click idles the main looper so that work it posted runs before the checks. The
 * stored user is removed before and after each test, so no test inherits another's session.
 */
package com.mm.qtmovie

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dallevan.lib.data.model.UserModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SpKeys

/** Share, account, check-in and tasks, and exchange, with the messages of their mistakes. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Runs on both sides of each test; stored() and signedIn() assume the test starts signed out.
     */
    @Before
    @After
    fun signedOut() {
        SPUtils.getInstance().remove(SpKeys.getUserKey())
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; views that are neither
     * such a TextView nor a ViewGroup end their branch with null.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Taps the view showing [text], or its nearest clickable parent. */
    private fun tap(root: View, text: String) {
        // A missing text fails with the texts that were visible, which shows what the screen held
        // instead.
        var v = find(root, text) ?: error("no '$text' in ${AppRun.texts(root)}")
        // Labels often sit in a child TextView while the listener is on a container, so climb
        // parents until one has it.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // Runs what the click posted to the main looper before the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only sets the text; no editor action is sent, so a form is submitted by a separate click.
     */
    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /** The latest toast's text, also of toasts that show it in their own view. */
    private fun toastText(): String? = ShadowToast.getLatestToast()?.let { t ->
        ShadowToast.getTextOfLatestToast() ?: t.view?.let { AppRun.texts(it).joinToString() }
    }

    /**
     * Polls until the latest toast has exactly this text; a toast with any other text keeps it
     * waiting up to the 15 s default.
     */
    private fun toast(text: String) = AppRun.waitFor("toast $text") { toastText() == text }

    /**
     * Newest showing dialog that contains text anywhere in its window, or null, which lets a test
     * assert that no confirmation appeared.
     */
    private fun dialog(text: String) =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && find(it.window!!.decorView, text) != null }

    /**
     * With no saved key the string is null and Gson returns null, which the signed-out checks rely
     * on.
     */
    private fun stored(): UserModel? =
        Gson().fromJson(SPUtils.getInstance().getString(SpKeys.getUserKey(), null), UserModel::class.java)

    /**
     * Login opens from the user name on the 我的 tab; follow waits for the started intent and builds
     * LoginActivity from it.
     */
    private fun openLogin(main: MainActivity): LoginActivity {
        tap(main.binding.tabLayout, "我的")
        click(main, R.id.user_name)
        return AppRun.follow(main, LoginActivity::class.java)
    }

    /**
     * Login and registration close their activity on success, so isFinishing marks that the flow
     * went through.
     */
    private fun waitFinished(a: Activity) = AppRun.waitFor("${a.javaClass.simpleName} to finish") { a.isFinishing }

    /** Registers a fresh email from 我的 the way a user does, with the mailed code; returns the email. */
    private fun register(main: MainActivity, password: String): String {
        // nanoTime gives each call a different address, so a registration does not hit an account
        // made earlier on the same server.
        val email = "u${System.nanoTime()}@t.example"
        val login = openLogin(main)
        click(login, R.id.to_register)
        type(login, R.id.et_email, email)
        click(login, R.id.btn_send_code)
        // Waiting for this toast means the server has issued a code before mailCode reads it.
        toast("验证码已发送")
        // The code is the one the local server issued for this email.
        type(login, R.id.et_code, AppRun.server.mailCode(email))
        type(login, R.id.et_password, password)
        click(login, R.id.btn_register)
        waitFinished(login)
        return email
    }

    /** A fresh registered user, kept and signed in again on the next start, on 我的. */
    private fun signedIn(): MainActivity {
        // Registering saves the user; the second launch starts with that saved user, which is what
        // signedIn() returns.
        register(AppRun.launch(), "secret1")
        return AppRun.launch().also { tap(it.binding.tabLayout, "我的") }
    }

    @Test
    fun shareTabSharesTheDownloadLink() {
        // The share text loads asynchronously, so the test waits for the link before tapping
        // share.
        val main = AppRun.launch()
        tap(main.binding.tabLayout, "分享")
        // The link is the configured base URL plus the APK path.
        val link = SpKeys.getBaseUrl() + "apk/qtmovie.apk"
        AppRun.waitFor("the link") { link in main.findViewById<TextView>(R.id.share_text).text }
        click(main, R.id.btn_share)
        // The share button starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the link
        // in its text.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(link in send.getStringExtra(Intent.EXTRA_TEXT)!!)
    }

    @Test
    fun registeredUserIsKeptShownAndLogsOutThenLogsIn() {
        // Registers on one launch, then checks on a fresh launch that the saved user is restored
        // at start.
        val email = register(AppRun.launch(), "secret1")
        val main = AppRun.launch()
        // The view model's user must match before the tab is read, since the sign-in finishes
        // asynchronously.
        AppRun.waitFor("sign-in on start") { main.viewModel.user.value?.email == email }
        tap(main.binding.tabLayout, "我的")
        assertEquals(email, main.findViewById<TextView>(R.id.user_name).text.toString())

        // Logout asks for confirmation; only tapping 确定 in that dialog signs out.
        click(main, R.id.logout)
        tap(dialog("退出登录")!!.window!!.decorView, "确定")
        // After sign-out the name reverts to the login prompt and the saved user is gone.
        assertEquals("登录/注册", main.findViewById<TextView>(R.id.user_name).text.toString())
        assertNull(stored())

        // Logging in again with the same password saves the user again.
        val login = openLogin(main)
        type(login, R.id.et_email, email)
        type(login, R.id.et_password, "secret1")
        click(login, R.id.btn_login)
        waitFinished(login)
        assertEquals(email, stored()!!.email)
    }

    @Test
    fun accountMistakesComeBackAsMessages() {
        // Login checks run in order: empty email, then empty password, then wrong credentials,
        // which come back from the server.
        val login = openLogin(AppRun.launch())
        click(login, R.id.btn_login)
        toast("请输入邮箱")
        val email = "u${System.nanoTime()}@t.example"
        type(login, R.id.et_email, email)
        click(login, R.id.btn_login)
        toast("请输入密码")
        type(login, R.id.et_password, "wrong1")
        click(login, R.id.btn_login)
        toast("账号或密码错误")

        // Registration reuses the same address; without a code it is refused before anything is
        // sent.
        click(login, R.id.to_register)
        type(login, R.id.et_email, email)
        type(login, R.id.et_password, "secret1")
        click(login, R.id.btn_register)
        toast("请输入验证码")
        click(login, R.id.btn_send_code)
        toast("验证码已发送")
        // Adds 1 modulo one million and pads to six digits, so the wrong code is still six digits,
        // e.g. 999999 becomes 000000.
        val wrong = ((AppRun.server.mailCode(email).toInt() + 1) % 1000000).toString().padStart(6, '0')
        type(login, R.id.et_code, wrong)
        click(login, R.id.btn_register)
        toast("验证码错误或已过期")
        // A failed registration leaves no user saved.
        assertNull(stored())
    }

    @Test
    fun checkInOnceADayAndTasksCompleteOnTap() {
        // Starts as a freshly registered user on the 我的 tab.
        val main = signedIn()
        click(main, R.id.check_in)
        toast("签到成功")
        assertEquals("已签到", main.findViewById<TextView>(R.id.check_in).text.toString())
        // A second check-in on the same day is refused with its own toast.
        click(main, R.id.check_in)
        toast("今日已签到")

        click(main, R.id.work)
        val work = AppRun.follow(main, WorkActivity::class.java)
        val score = work.findViewById<TextView>(R.id.score_view)
        // 110 is the 100 registration reward plus the 10 from check-in.
        AppRun.waitFor("the tasks") { score.text.toString() == "110" }
        val rows = AppRun.texts(work.binding.fl).joinToString()
        assertTrue(rows, listOf("每日签到", "+10", "观看视频", "+5").all { it in rows })
        // The second task row's button completes a +5 task, taking the score from 110 to 115.
        work.binding.fl.getChildAt(1).findViewById<View>(R.id.exchange_btn).performClick()
        toast("任务完成 +5金币")
        AppRun.waitFor("the new score") { score.text.toString() == "115" }
    }

    @Test
    fun exchangeNeedsTheScoreAsksThenMakesVipAndLogsIt() {
        // A fresh user holds 100, enough for VIP 7天 but not for VIP 30天 at 300.
        val main = signedIn()
        click(main, R.id.exchange)
        val exchange = AppRun.follow(main, ExchangeActivity::class.java)
        AppRun.waitFor("the items") { exchange.bind.fl.childCount == 2 }
        assertEquals(listOf("VIP 7天", "100", "兑换", "VIP 30天", "300", "兑换"), AppRun.texts(exchange.bind.fl))
        // Too low a score toasts at once and never opens the confirmation dialog.
        tap(exchange.bind.fl.getChildAt(1), "兑换")
        toast("金币不足")
        assertNull(dialog("是否确定兑换VIP 30天"))

        // The affordable item asks for confirmation; after 确定 the saved user's vip becomes "1".
        tap(exchange.bind.fl.getChildAt(0), "兑换")
        tap(dialog("是否确定兑换VIP 7天")!!.window!!.decorView, "确定")
        toast("兑换成功")
        assertEquals("1", stored()!!.vip)

        click(exchange, R.id.exchange_list_button)
        val log = AppRun.follow(exchange, ExchangeListActivity::class.java)
        val list = log.findViewById<RecyclerView>(R.id.rv_exchange_list)
        // The log holds two entries: the -100 exchange and the +100 registration reward.
        AppRun.waitFor("the score log") { list.adapter!!.itemCount == 2 }
        // A manual measure and layout makes the list bind its rows, so texts can read them.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val texts = AppRun.texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("VIP 7天", "-100", "注册奖励", "+100")))
        // With entries present, the empty-state view stays hidden.
        assertEquals(View.GONE, log.findViewById<View>(R.id.ll_exchange_none).visibility)
    }
}
