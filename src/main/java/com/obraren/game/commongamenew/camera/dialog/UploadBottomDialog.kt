/*
 * Bottom-anchored fragment dialog that offers take-photo and album actions through the two
 * constructor lambdas, which default to no-ops. Those actions leave the dialog open, so the caller
 * must dismiss it; only the close icon dismisses it here.
 */
package com.obraren.game.commongamenew.camera.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obraren.game.commongamenew.databinding.DialogUploadBottomBinding

class UploadBottomDialog(
	private val onTakePhoto:() -> Unit = {},
	private val onAlbum:() -> Unit = {}
) : BaseFragmentDialog<DialogUploadBottomBinding>() {

	override fun getBinding(
		inflate: LayoutInflater,
		container: ViewGroup?
	) = DialogUploadBottomBinding.inflate(inflate, container, false)


	override fun getPadding() = 0


	override fun initData() {

	}

	override fun initView(savedInstanceState: Bundle?) {

		binding.ivClose.setOnClickListener {
			// Allowing state loss avoids the exception that dismiss would throw once the host has
			// saved its state.
			dismissAllowingStateLoss()
		}

		binding.clTakePhoto.setOnClickListener {
			onTakePhoto()
		}

		binding.clAlbum.setOnClickListener {
			onAlbum()
		}
	}

	override fun initWindow() {
		dialog?.window?.let { window ->
			window.setBackgroundDrawableResource(android.R.color.transparent)
			// Side padding comes from getPadding, which returns 0 here, so no inset is added
			// around the sheet.
			window.decorView.setPadding(getPadding(), 0, getPadding(), 0)
			val attributes = window.attributes
			attributes.gravity = Gravity.BOTTOM
			attributes.width = getWidth()
			attributes.height = getHeight()
			window.attributes = attributes
		}
	}

}
