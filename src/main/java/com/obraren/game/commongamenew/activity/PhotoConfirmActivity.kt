/*
 * Shows a captured photo for the user to confirm before it goes on to face processing. initView
 * reads the preview path, page origin, tag, source and material from the launching intent. It then
 * hands the path to the preview view, which runs face detection and reports face counts or errors
 * through a callback. Both outcomes are tracked, and errors also open ErrorCheckActivity. On
 * confirm, the view produces a face image, which is passed with the other extras to
 * PhotoWaitActivity; then both the capture screen and this screen close.
 */
package com.obraren.game.commongamenew.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.base.util.LogUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.helper.SensorHelper
import com.obraren.game.commongamenew.camera.widget.FaceView
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.databinding.ActivityPhotoConfirmBinding
import com.obraren.game.commongamenew.leiting

class PhotoConfirmActivity : BaseActivity<ActivityPhotoConfirmBinding>(R.layout.activity_photo_confirm) {
    /**
     * Assigned first thing in initView. Any read before that throws, since lateinit has no
     * default.
     */
    private lateinit var mPreviewPath: String
    var mPageFrom: String = ""
    var mTagName: String = ""
    /**
     * Unlike page and tag, used only for face-detect tracking and never forwarded to
     * PhotoWaitActivity.
     */
    private var mSource: String = ""
    /**
     * Stays null when the extra is absent. Then tracking is skipped and the confirm handler takes
     * the else branch, because null?.apiType == 3 is false.
     */
    var mCurrentMaterial: MainResultBean.ModelItem? = null

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, this.resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, true)
        // A missing extra becomes "" rather than null, so the forwarded extras and tracking calls
        // always get non-null strings.
        mPreviewPath = intent.getStringExtra(leiting.huren("")) ?: ""
        mPageFrom = intent.getStringExtra(leiting.huren("")) ?: ""
        mTagName = intent.getStringExtra(leiting.huren("")) ?: ""
        mSource = intent.getStringExtra(leiting.huren("")) ?: ""
        mCurrentMaterial = intent.getSerializableExtra(leiting.huren("")) as MainResultBean.ModelItem?
        binding.ivBack.setOnClickListener { finish() }
        binding.tvChange.setOnClickListener { finish() }
        binding.tvConfirm.setOnClickListener {
            // Ignore further taps until the delayed re-enable below
            binding.tvConfirm.isClickable = false
            SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))

            // Only apiType 3 uses the two-argument callback, which also yields face data so the
            // face rectangle can be forwarded.
            if (mCurrentMaterial?.apiType == 3) {
                // This model type also needs the detected face rectangle
                binding.ivPreview.getFaceImage { picturePath, faceData ->
                    if (TextUtils.isEmpty(picturePath)) {
                        LogUtil.logE(leiting.huren(""), leiting.huren(""))
                        ToastUtils.showShort(leiting.huren(""))
                        return@getFaceImage
                    }

                    val intent = Intent(this@PhotoConfirmActivity, PhotoWaitActivity::class.java)
                    intent.putExtra(leiting.huren(""), picturePath)
                    intent.putExtra(leiting.huren(""), mPageFrom)
                    intent.putExtra(leiting.huren(""), mTagName)
                    intent.putExtra(leiting.huren(""), mCurrentMaterial)
                    // If faceData is null, the extra is put as null rather than skipped.
                    intent.putExtra(leiting.huren(""), faceData?.faceRect)
                    startActivity(intent)
                    // Closes the capture screen as well, so neither it nor this screen remains
                    // under PhotoWaitActivity.
                    ActivityUtils.finishActivity(TakePictureActivity::class.java)
                    this@PhotoConfirmActivity.finish()
                }
            } else {
                binding.ivPreview.getFaceImage { picturePath ->
                    if (TextUtils.isEmpty(picturePath)) {
                        LogUtil.logE(leiting.huren(""), leiting.huren(""))
                        ToastUtils.showShort(leiting.huren(""))
                        return@getFaceImage
                    }

                    val intent = Intent(this@PhotoConfirmActivity, PhotoWaitActivity::class.java)
                    intent.putExtra(leiting.huren(""), picturePath)
                    intent.putExtra(leiting.huren(""), mPageFrom)
                    intent.putExtra(leiting.huren(""), mTagName)
                    intent.putExtra(leiting.huren(""), mCurrentMaterial)
                    startActivity(intent)
                    ActivityUtils.finishActivity(TakePictureActivity::class.java)
                    this@PhotoConfirmActivity.finish()
                }
            }

            // Runs right after getFaceImage is called, not after it finishes. A tap at time t
            // makes the button clickable again at t+1000 ms whether or not an image was produced,
            // so an empty-path failure can be retried.
            binding.tvConfirm.postDelayed({ binding.tvConfirm.isClickable = true }, 1000)
        }
        binding.ivPreview.setImage(mPreviewPath)
        binding.ivPreview.setFaceDetectCallback(object : FaceView.FaceDetectCallback {
            override fun onSuccess() {
                LogUtil.logE(leiting.huren(""), leiting.huren(""))
            }

            override fun onDetect(faceNum: Int) {
                trackDetectFace(faceNum = faceNum)
            }

            // Opens the error screen but does not finish this one, so returning from it lands back
            // here.
            override fun onError(code: Int, reason: String) {
                val intent = Intent(this@PhotoConfirmActivity, ErrorCheckActivity::class.java)
                intent.putExtra(leiting.huren(""), code)
                startActivity(intent)
                trackDetectFace(errorCode = reason)
            }
        })
    }

    /**
     * Callers pass either faceNum (onDetect) or errorCode (onError), never both. When no material
     * is set, nothing is tracked.
     */
    private fun trackDetectFace(faceNum: Int? = null, errorCode: String? = null) {
        // Copying the mutable property into a local val lets the null check smart-cast it for the
        // call below.
        val mCurrentMaterial = this.mCurrentMaterial
        if (mCurrentMaterial != null) {
            SensorHelper.trackFaceDetect(mPageFrom, mTagName, mCurrentMaterial, mSource, faceNum, errorCode)
        }
    }
}
