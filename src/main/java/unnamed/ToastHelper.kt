/*
 * Small UI helpers: short toasts from a context or a fragment, opening a URL with an ACTION_VIEW
 * intent, and reading VIP status from the user JSON saved in SPUtils under SpKeys.getUserKey().
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPUtils
import com.dallevan.lib.data.model.UserModel
import com.google.gson.Gson

object ToastHelper {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun show(fragment: Fragment, message: String) {
        // A fragment that is not attached has no context, so nothing is shown.
        fragment.context?.let { show(it, message) }
    }

    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** True when the stored user has VIP ("1"); false when signed out. */
    fun isVip(): Boolean {
        val json = SPUtils.getInstance().getString(SpKeys.getUserKey(), null) ?: return false
        // Only the exact string "1" counts; a null parse result or any other vip value gives
        // false.
        return Gson().fromJson(json, UserModel::class.java)?.vip == "1"
    }
}
