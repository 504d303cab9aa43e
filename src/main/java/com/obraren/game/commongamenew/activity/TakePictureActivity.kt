/*
 * Shows a full-screen camera preview, and on the shutter button captures a photo and forwards it
 * to PhotoConfirmActivity. The source page, tag name and model item read from the launching intent
 * go along with it. The preview is rebuilt on every onResume: a new PreviewView replaces whatever
 * flContainer held, and the camera is bound through CameraXController only after that view's first
 * layout, if it is shown. onPause calls releaseAll, so each resume and pause cycle sets the camera
 * up and releases it. mPreviewView is lateinit and first assigned in onResume, so startCamera
 * cannot run before then.
 */
package com.obraren.game.commongamenew.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.camera.view.PreviewView
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.base.util.StatusBarUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.helper.CameraXController
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.databinding.ActivityTakePictureBinding
import com.obraren.game.commongamenew.leiting

class TakePictureActivity : BaseActivity<ActivityTakePictureBinding>(R.layout.activity_take_picture) {

    /**
     * One controller is kept for the activity's lifetime; it is set up after each resume's layout
     * and released on each pause.
     */
    private val cameraXController = CameraXController()
    private var mTagName = "" //标签名称
    private var mPageFrom = ""
    private var mCurrentMaterial: MainResultBean.ModelItem? = null //模板信息
    /**
     * Reassigned on every resume, so startCamera always binds the most recently created view.
     */
    private lateinit var mPreviewView: PreviewView

    private fun getCameraView(): View {
        mPreviewView = PreviewView(this)
        mPreviewView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mPreviewView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // If the view is not shown at its first layout, no camera starts until the next
                // onResume builds a fresh view.
                if (mPreviewView.isShown) {
                    startCamera()
                }
                // Removing the listener after its first call stops later layout passes from
                // binding the camera again.
                mPreviewView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
        return mPreviewView
    }

    private fun initCamera() {
        val view = getCameraView()
        // Clearing first drops the preview from the previous resume, so only one PreviewView is
        // attached at a time.
        binding.flContainer.removeAllViews()
        binding.flContainer.addView(view);
    }

    private fun startCamera() {
        cameraXController.setUpCamera(this, mPreviewView)
    }

    private fun takePicture() {

        // The first lambda receives the capture result as it and sends it on as an extra.
        cameraXController.takePicture(this, {
            val mIntent = Intent(this, PhotoConfirmActivity::class.java)
            mIntent.putExtra(leiting.huren(""), it)
            mIntent.putExtra(leiting.huren(""), leiting.huren(""))
            // mPageFrom, mTagName and mCurrentMaterial are passed through exactly as initView read
            // them.
            mIntent.putExtra(leiting.huren(""), mPageFrom)
            mIntent.putExtra(leiting.huren(""), mTagName)
            mIntent.putExtra(leiting.huren(""), mCurrentMaterial)
            startActivity(mIntent)
        }, {
        })
    }


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparent(this, true)
        // Missing string extras fall back to an empty string; a missing material extra leaves
        // mCurrentMaterial null.
        mPageFrom = intent.getStringExtra(leiting.huren("")) ?: ""
        mTagName = intent.getStringExtra(leiting.huren("")) ?: ""
        mCurrentMaterial =
            intent.getSerializableExtra(leiting.huren("")) as MainResultBean.ModelItem?

        binding.ivTakePicture.setOnClickListener {
            takePicture()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with initCamera in onResume, so the camera is never kept bound while the activity
        // is paused.
        cameraXController.releaseAll()
    }


    override fun onResume() {
        super.onResume()
        initCamera()
    }


}
