// Stands in for XPopup's confirm popup and its builder (com.lxj.xpopup.XPopup.Builder), which no registry
// serves: a real Dialog with a title, a text, a cancel and a confirm button.
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.impl.LoadingPopupView

class ConfirmDialog(
    context: Context,
    title: String,
    content: String,
    cancelText: String?,
    confirmText: String,
    onConfirm: () -> Unit,
    onCancel: (() -> Unit)?,
    hideCancel: Boolean,
    cancelable: Boolean,
    cancelOnTouchOutside: Boolean,
    shadowBg: Boolean
) {
    private val dialog = Dialog(context)

    init {
        val pad = (20 * context.resources.displayMetrics.density).toInt()
        val cancel = Button(context).apply {
            text = cancelText ?: "取消"
            visibility = if (hideCancel) View.GONE else View.VISIBLE
            setOnClickListener {
                dialog.dismiss()
                onCancel?.invoke()
            }
        }
        val confirm = Button(context).apply {
            text = confirmText
            // This stub dismisses the dialog before calling onConfirm and dismisses on every tap,
            // while XPopup's confirm popup calls the listener first and dismisses only when its
            // auto-dismiss setting is on; the cancel button here likewise dismisses before calling
            // onCancel, which XPopup calls first.
            setOnClickListener {
                dialog.dismiss()
                onConfirm()
            }
        }
        val buttons = LinearLayout(context).apply {
            gravity = Gravity.END
            addView(cancel)
            addView(confirm)
        }
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad / 2)
            addView(TextView(context).apply {
                text = title
                textSize = 17f
                setTypeface(typeface, Typeface.BOLD)
            })
            addView(TextView(context).apply {
                text = content
                textSize = 15f
                setPadding(0, pad / 2, 0, pad / 2)
            })
            addView(buttons)
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(box)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        if (!shadowBg) dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun show(): ConfirmDialog {
        dialog.show()
        return this
    }

    class Builder(private val context: Context) {
        private var cancelable = true
        private var cancelOnTouchOutside = true
        private var shadowBg = true

        fun dismissOnBackPressed(dismiss: Boolean) = apply { cancelable = dismiss }

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { cancelOnTouchOutside = dismiss }

        fun hasShadowBg(shadow: Boolean) = apply { shadowBg = shadow }

        /** A Dialog is dropped once dismissed and nothing keeps it, so there is nothing more to free. */
        fun destroyOnDismiss(destroy: Boolean) = this

        fun asConfirm(
            title: String,
            content: String,
            cancelText: String?,
            confirmText: String,
            onConfirm: () -> Unit,
            onCancel: (() -> Unit)?,
            hideCancel: Boolean
        ) = ConfirmDialog(
            context, title, content, cancelText, confirmText, onConfirm, onCancel, hideCancel,
            cancelable, cancelOnTouchOutside, shadowBg
        )

        fun asLoading(title: String?, style: LoadingPopupView.Style) =
            LoadingPopupView(context, title, style, cancelable, cancelOnTouchOutside, shadowBg)
    }
}
