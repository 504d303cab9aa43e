/*
 * A floating text tip that attaches itself to the content view of whichever activity is on top, 80
 * dp below its top edge and centred horizontally. show moves the view there if it sits elsewhere,
 * updates the text and, when asked, schedules hide after AUTO_HIDE_DELAY. hide cancels any pending
 * hide and detaches the view.
 */
package com.obraren.game.commongamenew.camera.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils

class AdTipsView(context: Context) : AppCompatTextView(context) {
    private val hideRunnable = Runnable { hide() }

    init {
        gravity = Gravity.CENTER
        textSize = 14f
        setTextColor(Color.WHITE)
        // Semi-transparent black: the alpha byte 0x99 is 153 of 255, about 60 % opacity.
        setBackgroundColor(0x99000000.toInt())
        setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(8f), SizeUtils.dp2px(16f), SizeUtils.dp2px(8f))
    }

    fun show(text: CharSequence, autoHide: Boolean) {
        // With no top activity or no content view, show does nothing.
        val content = ActivityUtils.getTopActivity()?.findViewById<ViewGroup>(android.R.id.content) ?: return
        this.text = text
        // Any pending auto-hide from an earlier show is cancelled first, so a new tip is not cut
        // short by the old timer.
        removeCallbacks(hideRunnable)
        // The view is re-added only when it is not already in this content view, so repeated shows
        // on one screen keep it in place.
        if (parent !== content) {
            (parent as? ViewGroup)?.removeView(this)
            content.addView(this, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            ).apply { topMargin = SizeUtils.dp2px(80f) })
        }
        if (autoHide) {
            // Example: calling show(text, true) twice, 2 s apart, hides the tip 3 s after the
            // second call, not the first.
            postDelayed(hideRunnable, AUTO_HIDE_DELAY)
        }
    }

    fun hide() {
        removeCallbacks(hideRunnable)
        (parent as? ViewGroup)?.removeView(this)
    }

    companion object {
        private const val AUTO_HIDE_DELAY = 3000L
    }
}
