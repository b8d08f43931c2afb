/*
 * Drives registration through QTViewModel: the send-code button requests a mailed code once an
 * email is entered, register checks three fields before calling the view model, and the observed
 * toast messages and user carry the replies back.
 */
package unnamed

import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.dallevan.lib.data.model.UserModel
import com.google.gson.Gson
import com.mm.qtmovie.LoginActivity
import com.mm.qtmovie.R
import com.mm.qtmovie.base.QTViewModel

/**
 * Registration with email, the code the server mails and a password; the new user is kept as on
 * sign-in.
 */
class RegisterFragment : BaseFragment<QTViewModel, FragmentRegisterBinding>() {

    override fun layoutConfig() = LayoutConfig(R.layout.fragment_register).withVariableId(2)

    override fun initView(savedInstanceState: Bundle?) {
        binding().btnSendCode.setOnClickListener {
            val email = binding().etEmail.text.toString().trim()
            // Only the email is required here, and it is sent trimmed with no check of its format.
            if (email.isEmpty()) ToastHelper.show(this, "请输入邮箱") else viewModel().sendVerifyCode(email)
        }
        binding().btnRegister.setOnClickListener { register() }
        // The cast means this fragment works only inside a LoginActivity; anywhere else the tap
        // throws ClassCastException.
        binding().toLogin.setOnClickListener { (requireActivity() as LoginActivity).showLogin(it) }
        viewModel().toastMessage.observe(viewLifecycleOwner) { ToastHelper.show(this, it) }
        viewModel().user.observe(viewLifecycleOwner) { onSignedIn(it) }
    }

    private fun register() {
        val email = binding().etEmail.text.toString().trim()
        val code = binding().etCode.text.toString().trim()
        val password = binding().etPassword.text.toString()
        // The fields are checked in screen order and only the first empty one is reported; the
        // email and the code are trimmed, the password is not.
        when {
            email.isEmpty() -> ToastHelper.show(this, "请输入邮箱")
            code.isEmpty() -> ToastHelper.show(this, "请输入验证码")
            password.isEmpty() -> ToastHelper.show(this, "请输入密码")
            else -> viewModel().register(email, password, code)
        }
    }

    private fun onSignedIn(user: UserModel) {
        user.pwd = binding().etPassword.text.toString()
        SPUtils.getInstance().put(SpKeys.getUserKey(), Gson().toJson(user))
        requireActivity().finish()
    }
}
