/*
 * Wires the sign-in form to QTViewModel: the login button checks the fields and sends them to the
 * view model, and the view model's user LiveData drives what follows a successful reply. The
 * registration link asks the hosting LoginActivity to switch forms.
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
 * Sign-in with email and password; the signed-in user is kept with the password, for signing in
 * again on the next start.
 */
class LoginFragment : BaseFragment<QTViewModel, FragmentLoginBinding>() {

    override fun layoutConfig() = LayoutConfig(R.layout.fragment_login).withVariableId(2)

    override fun initView(savedInstanceState: Bundle?) {
        binding().btnLogin.setOnClickListener { login() }
        binding().toRegister.setOnClickListener { (requireActivity() as LoginActivity).showReg(it) }
        // Observed with the view's lifecycle owner, so the callback stops when the view is
        // destroyed and never touches a dead binding.
        viewModel().user.observe(viewLifecycleOwner) { onSignedIn(it) }
    }

    private fun login() {
        val email = binding().etEmail.text.toString().trim()
        val password = binding().etPassword.text.toString()
        // The checks run in order and only the first empty field is reported; the email is
        // trimmed, but the password is taken as typed.
        when {
            email.isEmpty() -> ToastHelper.show(this, "请输入邮箱")
            password.isEmpty() -> ToastHelper.show(this, "请输入密码")
            else -> viewModel().register(email, password, "")
        }
    }

    private fun onSignedIn(user: UserModel) {
        user.pwd = binding().etPassword.text.toString()
        SPUtils.getInstance().put(SpKeys.getUserKey(), Gson().toJson(user))
        // Finishes only after the put, so the user is already stored when the activity closes.
        requireActivity().finish()
    }
}
