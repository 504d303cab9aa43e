/*
 * Keeps at most one non-cancelable loading dialog on screen, held in shared singleton state. Each
 * show first dismisses the previous dialog. dismiss clears both references, so a message update
 * after it does nothing.
 */
package com.obraren.game.base.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.databinding.DialogAdLoadingBinding

object LoadingDialogUtil {
    private var dialog: Dialog? = null
    private var binding: DialogAdLoadingBinding? = null

    fun show(context: Context) {
        dismiss()
        val loadingBinding: DialogAdLoadingBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_ad_loading, null, false)
        binding = loadingBinding
        dialog = Dialog(context).apply {
            setContentView(loadingBinding.root)
            setCancelable(false)
            // Clears the default window background so only the inflated layout is drawn.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            show()
        }
    }

    fun show(context: Context, msg: String) {
        show(context)
        // binding was just set by show(context), so the text lands on the new dialog.
        binding?.tvMsg?.text = msg
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
        binding = null
    }
}
