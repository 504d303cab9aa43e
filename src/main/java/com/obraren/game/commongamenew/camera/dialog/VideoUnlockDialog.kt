/*
 * Non-cancelable dialog that asks the user to watch a video or go home. It reports the choice
 * through a callback and sends a new-user-guide tracking event when its view is set up.
 */
package com.obraren.game.commongamenew.camera.dialog

import android.app.Activity
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.activity.WelcomeActivity
import com.obraren.game.commongamenew.camera.helper.SensorHelper
import com.obraren.game.commongamenew.databinding.DialogVideoUnlockBinding
import com.obraren.game.commongamenew.leiting

class VideoUnlockDialog(val activity: Activity, private var dialogCallback: DialogCallback? = null) :
	BaseDialog<DialogVideoUnlockBinding>(activity, R.layout.dialog_video_unlock, dialogCallback) {
	override fun initView() {
		setCancelable(false)
		setCanceledOnTouchOutside(false)
		dimAmount = 0.8f
		binding.btnVideo.setOnClickListener {
			// Confirm leaves the dialog open, so the callback owner decides when to close it; the
			// home button dismisses before it reports cancel.
			dialogCallback?.onConfirmClick()
		}
		binding.btnHome.setOnClickListener {
			dismiss()
			dialogCallback?.onCancelClick()
		}
		SensorHelper.trackNewUserGuide(leiting.huren(""), WelcomeActivity.ID_MODEL)
	}

	/**
	 * The click handlers read this field, so setDialogCallback changes what later clicks report.
	 */
	override fun getDialogCallback(): DialogCallback? {
		return dialogCallback
	}

	override fun setDialogCallback(dialogCallback: DialogCallback?) {
		this.dialogCallback = dialogCallback
	}
}
