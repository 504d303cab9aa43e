/*
 * Shows a chosen photo in a face preview, lets the user go back or confirm, and on confirm hands
 * the extracted face image path back to the caller through setResult. initView reads the preview
 * path and a source tag from the intent, wires the buttons, loads the image, registers
 * face-detection callbacks and preloads splash ads into the bid ad container. For one new-user
 * group, confirming first runs a bid ad, and both its success and failure callbacks mark the ad as
 * watched and then return the result, so an ad error never blocks the flow.
 */
package com.obraren.game.commongamenew.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.base.util.LogUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.ad.AdLoader
import com.obraren.game.commongamenew.camera.ad.BidAdLoader
import com.obraren.game.commongamenew.camera.ad.SplashPreloader
import com.obraren.game.commongamenew.camera.config.UserConfig
import com.obraren.game.commongamenew.camera.helper.SensorHelper
import com.obraren.game.commongamenew.camera.widget.FaceView
import com.obraren.game.commongamenew.data.LocalDataManager
import com.obraren.game.commongamenew.databinding.ActivityGuideCameraConfirmBinding
import com.obraren.game.commongamenew.leiting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraConfirmActivity : BaseActivity<ActivityGuideCameraConfirmBinding>(R.layout.activity_guide_camera_confirm) {
    /**
     * Set in initView from the launching intent, falling back to an empty string when the extra is
     * absent, and must be assigned before setImage reads it.
     */
    private lateinit var mPreviewPath: String
    private var mSource = ""

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, true)
        SensorHelper.trackPageView(leiting.huren(""))
        mPreviewPath = intent.getStringExtra(leiting.huren("")) ?: ""
        mSource = intent.getStringExtra(leiting.huren("")) ?: ""
        SensorHelper.trackNewUserGuide(leiting.huren(""), WelcomeActivity.ID_MODEL)
        // The video icon shows only for the user group that the confirm handler checks with the
        // same call before playing an ad.
        binding.ivVideo.visibility = if (UserConfig.getNewUserGroup() == leiting.huren("")) View.VISIBLE else View.GONE
        binding.ivBack.setOnClickListener {
            SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            finish()
        }
        // Like the back button, this finishes without setting a result, so the caller does not
        // receive RESULT_OK.
        binding.tvChange.setOnClickListener {
            SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            finish()
        }
        binding.btnConfirm.setOnClickListener {
            // block repeated clicks for one second
            it.isClickable = false
            SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            SensorHelper.trackNewUserGuide(leiting.huren(""), WelcomeActivity.ID_MODEL)
            // The face path arrives in a callback; an empty path only logs and shows a toast,
            // leaving the activity open for another try.
            binding.ivPreview.getFaceImage { path ->
                if (TextUtils.isEmpty(path)) {
                    LogUtil.logE(leiting.huren(""), leiting.huren(""))
                    ToastUtils.showShort(leiting.huren(""))
                    return@getFaceImage
                }
                if (UserConfig.getNewUserGroup() == leiting.huren("")) {
                    // Runs on the main dispatcher because the ad is rendered into this activity's
                    // bidAdContainer view.
                    CoroutineScope(Dispatchers.Main).launch {
                        val highAd = BidAdLoader.getHighAd(BidAdLoader.getNewUserBidAdList(), this@CameraConfirmActivity, binding.bidAdContainer)
                        AdLoader.loadAd(highAd, this@CameraConfirmActivity, object : AdLoader.AdCallback {
                            override fun onSuccess(ecpm: Int?) {
                                LocalDataManager.setHadWatchedNewUserAd(true)
                                goToGuideWaitActivity(path)
                            }

                            // Nothing happens on show; the result is returned only from onSuccess
                            // or onFail.
                            override fun onShow(ecpm: Int?) {
                            }

                            override fun onFail() {
                                LocalDataManager.setHadWatchedNewUserAd(true)
                                goToGuideWaitActivity(path)
                            }
                        })
                    }
                } else {
                    goToGuideWaitActivity(path)
                }
            }
            // Re-enables the button after 1000 ms whether or not the face callback has finished.
            it.postDelayed({ it.isClickable = true }, 1000)
        }
        binding.ivPreview.setImage(mPreviewPath)
        binding.ivPreview.setFaceDetectCallback(object : FaceView.FaceDetectCallback {
            override fun onSuccess() {
                LogUtil.logE(leiting.huren(""), leiting.huren(""))
                SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            }

            // Opens ErrorCheckActivity with the error code while this screen stays open
            // underneath, then records the reason as the event's error code.
            override fun onError(code: Int, reason: String) {
                startActivity(Intent(this@CameraConfirmActivity, ErrorCheckActivity::class.java).apply {
                    putExtra(leiting.huren(""), code)
                })
                trackDetectFace(errorCode = reason)
            }

            override fun onDetect(faceNum: Int) {
                trackDetectFace(faceNum = faceNum)
            }

        })
        // Two splash placements are preloaded into the same container before the user confirms.
        SplashPreloader.load(leiting.huren(""), this, binding.bidAdContainer)
        SplashPreloader.load(leiting.huren(""), this, binding.bidAdContainer)
    }


    private fun trackDetectFace(faceNum: Int? = null, errorCode: String? = null) {
        SensorHelper.trackNewUserFaceDetect(mSource, faceNum, errorCode)
    }

    /**
     * Returns GuideWaitLineActivity's simple class name and the face path to the caller, which
     * decides what to open next.
     */
    fun goToGuideWaitActivity(path: String) {
        val intent = Intent().apply {
            putExtra(leiting.huren(""), GuideWaitLineActivity::class.java.simpleName)
            putExtra(leiting.huren(""), path)
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
