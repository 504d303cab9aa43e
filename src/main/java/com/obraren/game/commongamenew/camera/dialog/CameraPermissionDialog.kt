/*
 * Centered dialog explaining the camera permission. The confirm button runs the onConfirm lambda
 * passed by the caller and then dismisses the dialog; the close button only dismisses it.
 */
package com.obraren.game.commongamenew.camera.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.databinding.DialogCameraPermissionBinding

class CameraPermissionDialog(
    private val onConfirm: () -> Unit,
) :
    BaseFragmentDialog<DialogCameraPermissionBinding>() {
    override fun getPadding(): Int {
        return resources.getDimensionPixelOffset(R.dimen.dist_20)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvPermission.setOnClickListener {
            onConfirm()
            // dismissAllowingStateLoss avoids an exception if the tap arrives after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
    }

    override fun initWindow() {
        // Returns early when the fragment has no dialog window, leaving the window unstyled.
        val window = dialog?.window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // Example: with dist_20 as padding p, the window spans the full width minus p on each
        // side, because width is MATCH_PARENT and the decor view is inset horizontally.
        window.decorView.setPadding(padding, 0, padding, 0)
        val attributes = window.attributes
        attributes.gravity = Gravity.CENTER
        attributes.width = width
        attributes.height = height
        window.attributes = attributes
    }

    override fun getBinding(
        inflate: LayoutInflater,
        container: ViewGroup?
    ): DialogCameraPermissionBinding {
        return DialogCameraPermissionBinding.inflate(inflate, container, false)
    }
}
