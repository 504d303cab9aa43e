/*
 * Ends the new-user guide with a preview of the combined video. Tapping the preview opens
 * VideoUnlockDialog. Confirming loads the highest bid ad from the new-user list, and a successful
 * ad records the watch, opens CombineResultActivity in video mode and ends the guide. Cancelling,
 * More and Close end the guide without showing the video.
 */
package com.obraren.game.commongamenew.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.ad.AdLoader
import com.obraren.game.commongamenew.camera.ad.BidAdLoader
import com.obraren.game.commongamenew.camera.dialog.DialogCallback
import com.obraren.game.commongamenew.camera.dialog.VideoUnlockDialog
import com.obraren.game.commongamenew.data.LocalDataManager
import com.obraren.game.commongamenew.databinding.ActivityGuideWaitResultBinding
import com.obraren.game.commongamenew.leiting
import kotlinx.coroutines.launch

class GuideWaitResultActivity : BaseActivity<ActivityGuideWaitResultBinding>(R.layout.activity_guide_wait_result) {

    companion object {
        const val EXTRA_VIDEO_URL = "video_url"
    }

    /**
     * Set from the extra in initView before any click can read it.
     */
    private var mVideoUrl = ""
    private var mUnlockDialog: VideoUnlockDialog? = null

    private fun endGuide() {
        // Clearing the flag marks the guide as done for this user.
        LocalDataManager.newUser = false
        // Closes WelcomeActivity if it is still in the back stack, so back does not return into
        // the guide.
        ActivityUtils.finishActivity(WelcomeActivity::class.java)
        finish()
    }

    private fun goToCombineResult() {
        val intent = Intent(this, CombineResultActivity::class.java)
        intent.putExtra(leiting.huren(""), mVideoUrl)
        // 2 makes CombineResultActivity play the URL as a looping video.
        intent.putExtra(leiting.huren(""), 2)
        startActivity(intent)
    }

    private fun showUnlockDialog() {
        mUnlockDialog = VideoUnlockDialog(this, object : DialogCallback {
            override fun onConfirmClick() {
                lifecycleScope.launch {
                    // getHighAd suspends, which is why it runs in a coroutine. It picks from the
                    // same list that initView preloads.
                    val highAd = BidAdLoader.getHighAd(BidAdLoader.getNewUserBidAdList(), this@GuideWaitResultActivity, binding.bidAdContainer)
                    AdLoader.loadAd(highAd, this@GuideWaitResultActivity, object : AdLoader.AdCallback {
                        override fun onSuccess(ecpm: Int?) {
                            LocalDataManager.setHadWatchedNewUserAd(true)
                            mUnlockDialog?.dismiss()
                            goToCombineResult()
                            // goToCombineResult starts first, so the result screen opens before
                            // this one finishes.
                            endGuide()
                        }

                        override fun onShow(ecpm: Int?) {
                        }

                        override fun onFail() {
                            // The dialog stays open, so the user can confirm again.
                            ToastUtils.showShort("The video failed to load, please try again")
                        }
                    })
                }
            }

            override fun onCancelClick() {
                endGuide()
            }
        })
        mUnlockDialog?.show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, true)
        mVideoUrl = intent.getStringExtra(EXTRA_VIDEO_URL) ?: ""
        // frame(0L) makes Glide decode the first video frame as a still preview.
        Glide.with(this).applyDefaultRequestOptions(RequestOptions().frame(0L)).load(mVideoUrl).into(binding.ivPreview)
        binding.clVideo.setOnClickListener {
            showUnlockDialog()
        }
        binding.tvMore.setOnClickListener {
            endGuide()
        }
        binding.ivClose.setOnClickListener {
            endGuide()
        }
        // Preloads the same new-user bid list that getHighAd later draws from when the user
        // confirms.
        BidAdLoader.preload(BidAdLoader.getNewUserBidAdList(), this, binding.bidAdContainer)
    }
}
