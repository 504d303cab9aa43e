/*
 * Lets a new user take or pick a photo and sends it to CameraConfirmActivity. When the
 * confirmation result names GuideWaitLineActivity, it moves on there with the photo path. The
 * camera is bound through CameraXController into a fresh PreviewView on each resume and released
 * on each pause. Album picking goes through GameApplication.albumIntent, which suppresses the
 * hot-start ad until the result returns.
 */
package com.obraren.game.commongamenew.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.camera.view.PreviewView
import com.blankj.utilcode.util.BarUtils
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.base.util.UriUtil
import com.obraren.game.commongamenew.GameApplication
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.helper.CameraXController
import com.obraren.game.commongamenew.databinding.ActivityGuideCameraBinding
import com.obraren.game.commongamenew.leiting

class GuideCameraActivity : BaseActivity<ActivityGuideCameraBinding>(R.layout.activity_guide_camera) {

    private val cameraXController = CameraXController()
    private lateinit var mPreviewView: PreviewView
    /**
     * These request codes only need to differ from each other within this activity.
     */
    private val REQUEST_CODE_ALBUM = 347
    private val REQUEST_CODE_CONFIRM = 348

    private fun initCamera() {
        // A new PreviewView on each resume replaces the old one in the container, matching
        // releaseAll in onPause.
        mPreviewView = PreviewView(this)
        mPreviewView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mPreviewView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Binding waits for the first layout pass, when the view has a size. If the view
                // is not shown by then, the camera stays unbound until the next resume.
                if (mPreviewView.isShown) {
                    cameraXController.setUpCamera(this@GuideCameraActivity, mPreviewView)
                }
                // Removed after one call so later layout passes do not bind the camera again.
                mPreviewView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        binding.flContainer.removeAllViews()
        binding.flContainer.addView(mPreviewView)
    }

    private fun goToConfirmPage(path: String, source: String) {
        val intent = Intent(this, CameraConfirmActivity::class.java)
        intent.putExtra(leiting.huren(""), path)
        intent.putExtra(leiting.huren(""), source)
        startActivityForResult(intent, REQUEST_CODE_CONFIRM)
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, true)
        binding.ivTakePicture.setOnClickListener {
            // The error callback is empty, so a failed capture leaves the screen unchanged.
            cameraXController.takePicture(this, { goToConfirmPage(it, "camera") }, {})
        }
        binding.ivAlbum.setOnClickListener {
            startActivityForResult(GameApplication.albumIntent(), REQUEST_CODE_ALBUM)
        }
        binding.ivFlipCamera.setOnClickListener {
            // mPreviewView is lateinit, and onResume's initCamera has set it before any click can
            // arrive.
            cameraXController.switchCamera(this, mPreviewView)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ALBUM) {
            // Restored for any result, including a cancel, so the ad is blocked only while the
            // picker is open.
            GameApplication.bCanHotStartAd = true
            if (resultCode == RESULT_OK) {
                // Copying into the cache gives the confirm page a file path. An unreadable URI
                // yields an empty path, which is still passed on.
                data?.data?.let { goToConfirmPage(UriUtil.copyToCache(this, it), "album") }
            }
        } else if (requestCode == REQUEST_CODE_CONFIRM && resultCode == RESULT_OK && data != null) {
            val activityName = data.getStringExtra(leiting.huren(""))
            val path = data.getStringExtra(leiting.huren("")) ?: ""
            // Compared by simple class name; any other name, or none, leaves this screen open.
            if (activityName == GuideWaitLineActivity::class.java.simpleName) {
                val intent = Intent(this, GuideWaitLineActivity::class.java)
                intent.putExtra(GuideWaitLineActivity.EXTRA_PHOTO_PATH, path)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        cameraXController.releaseAll()
    }

    override fun onResume() {
        super.onResume()
        initCamera()
    }
}
