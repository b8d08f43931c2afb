// Stands in for XPopup's loading popup (com.lxj.xpopup.impl.LoadingPopupView), which no registry serves:
// a real Dialog with a spinning ProgressBar and an optional title. Built by ConfirmDialog.Builder.asLoading.
package com.lxj.xpopup.impl

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class LoadingPopupView(
    context: Context,
    title: String?,
    style: Style,
    cancelable: Boolean,
    cancelOnTouchOutside: Boolean,
    shadowBg: Boolean
) {
    /**
     * Only the progress bar style exists in this stub; XPopup's own Style also has a spinner
     * style.
     */
    enum class Style { ProgressBar }

    val dialog = Dialog(context)
    private val titleView = TextView(context)

    init {
        val pad = (20 * context.resources.displayMetrics.density).toInt()
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            if (style == Style.ProgressBar) addView(ProgressBar(context))
            addView(titleView)
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(box)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        if (!shadowBg) dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setTitle(title)
    }

    fun setTitle(title: String?) {
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun show(): LoadingPopupView {
        if (!dialog.isShowing) dialog.show()
        return this
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
