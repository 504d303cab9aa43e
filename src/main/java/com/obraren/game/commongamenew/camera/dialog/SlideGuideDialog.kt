/*
 * Shows a dimmed guide dialog whose finger image slides up 40dp in two one-second passes and then
 * closes the dialog. A touch on the root view, a touch outside or the back key also closes it, and
 * every close runs the dismiss override, which stops the animation first.
 */
package com.obraren.game.commongamenew.camera.dialog

import android.app.Activity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.relax.game.utils.util.DisplayUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.databinding.DialogSlideGuideBinding

class SlideGuideDialog(val activity: Activity, private var dialogCallback:DialogCallback? = null): BaseDialog<DialogSlideGuideBinding>(activity, R.layout.dialog_slide_guide,dialogCallback) {

	private var mFingerAnim: TranslateAnimation? = null

	/**
	 * 开始执行手指动画
	 */
	private fun startFingerAnim() {
		// 偏移动画(执行向上偏移动画)
		mFingerAnim = TranslateAnimation(
			0f,
			0f,
			0f,
			(-DisplayUtil.dp2px(context, 40)).toFloat()
		)
		mFingerAnim?.apply {
			duration = 1000L
			// A repeat count of 1 gives two passes in all, so onAnimationEnd and its auto-dismiss
			// come after about 2000ms. RESTART makes each pass jump back to the start position.
			repeatMode = TranslateAnimation.RESTART
			repeatCount = 1
			setAnimationListener(object : Animation.AnimationListener {
				override fun onAnimationStart(p0: Animation?) {
				}

				override fun onAnimationEnd(p0: Animation?) {
					dismiss()
				}

				override fun onAnimationRepeat(p0: Animation?) {
				}
			})
		}
		binding.ivFinger.startAnimation(mFingerAnim)
	}

	private fun stopFingerAnim() {
		mFingerAnim?.setAnimationListener(null) // cancel() would call onAnimationEnd, which dismisses again
		mFingerAnim?.cancel()
	}

	override fun dismiss() {
		stopFingerAnim()
		super.dismiss()
	}
	override fun initView() {
		dimAmount = 0.75f
		setCanceledOnTouchOutside(true)
		setCancelable(true)
		// Returning true consumes the touch, so the first touch anywhere on the root closes the
		// guide.
		binding.rootView.setOnTouchListener { _, _ ->
			dismiss()
			true
		}
		startFingerAnim()
	}

	override fun getDialogCallback(): DialogCallback? {
		return dialogCallback
	}

	override fun setDialogCallback(dialogCallback: DialogCallback?) {
		this.dialogCallback = dialogCallback
	}
}
