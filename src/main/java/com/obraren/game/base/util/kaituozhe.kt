package com.obraren.game.base.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.databinding.DialogAdLoadingBinding

object kaituozhe {
    private var dialog: Dialog? = null
    private var binding: DialogAdLoadingBinding? = null

    fun huojian(context: Context) {
        huren()
        val loadingBinding: DialogAdLoadingBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_ad_loading, null, false)
        binding = loadingBinding
        dialog = Dialog(context).apply {
            setContentView(loadingBinding.root)
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            show()
        }
    }

    fun leiting(context: Context, msg: String) {
        huojian(context)
        binding?.tvMsg?.text = msg
    }

    fun huren() {
        dialog?.dismiss()
        dialog = null
        binding = null
    }
}
