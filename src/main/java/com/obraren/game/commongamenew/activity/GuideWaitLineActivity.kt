/*
 * Runs the guide combine. It uploads the photo through QiNiuManager and asks PhotoWaitVM for the
 * combined result, while showing banner and flow ads and a progress bar timed by the queue wait. A
 * result URL is stored as the new-user video and opens GuideWaitResultActivity. An upload or
 * combine failure opens CombineFailActivity with the photo path for a retry, and either way this
 * screen finishes.
 */
package com.obraren.game.commongamenew.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.polestar.core.ext.jueshi
import com.relax.game.business.ad.AdEcpmCallback
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.ad.SplashPreloader
import com.obraren.game.commongamenew.data.LocalDataManager
import com.obraren.game.commongamenew.databinding.ActivityGuideWaitLineBinding
import com.obraren.game.commongamenew.qiniu.QiNiuManager
import com.obraren.game.commongamenew.vm.PhotoWaitVM
import kotlinx.coroutines.launch

class GuideWaitLineActivity : BaseActivity<ActivityGuideWaitLineBinding>(R.layout.activity_guide_wait_line) {

    companion object {
        /**
         * Extra key shared with GuideCameraActivity and CombineFailActivity for the local photo
         * path.
         */
        const val EXTRA_PHOTO_PATH = "photo_path"
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(PhotoWaitVM::class.java)
    }
    private var mAnimator: ValueAnimator? = null
    private var mBannerAdWorker: jueshi? = null
    private var mFlowAdWorker: jueshi? = null

    private fun initProgressBar(duration: Long) {
        // Once a running animation has passed 500, later queue updates do not restart it.
        if (binding.progressBar.progress > 500) return
        // Values are hundredths of a percent: 500 to 9900 shows 5% to 99%, leaving the final step
        // for completion.
        val animator = ValueAnimator.ofInt(500, 9900)
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener {
            binding.progressBar.progress = it.animatedValue as Int
            // Integer division, so 9950 still reads 99%.
            binding.tvWaitTime.text = "${(it.animatedValue as Int) / 100}%"
        }
        animator.start()
        mAnimator = animator
    }

    private fun loadBannerAd() {
        val adPosition = "guide_wait_banner"
        SplashPreloader.load(adPosition, this, binding.flContainer, object : AdEcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                // The ad is shown into the same container it was loaded for once the load reports
                // an eCPM, and the worker is kept for cleanup.
                mBannerAdWorker = SplashPreloader.show(adPosition, this@GuideWaitLineActivity, binding.flContainer)
            }
        })
    }

    private fun loadFlowAd() {
        val adPosition = "guide_wait_flow"
        SplashPreloader.load(adPosition, this, binding.flowContainer, object : AdEcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                mFlowAdWorker = SplashPreloader.show(adPosition, this@GuideWaitLineActivity, binding.flowContainer)
            }
        })
    }

    private fun startCombine(path: String) {
        // Tied to lifecycleScope, so leaving the screen cancels the wait and no next screen opens.
        lifecycleScope.launch {
            val image = QiNiuManager.uploadImageAsync(path, "guide_")
            // The combine call is skipped when the upload returns null, so both failures take the
            // same fail route.
            val url = if (image == null) null else viewModel.getCombineResult(WelcomeActivity.ID_MODEL, 2, image, null)
            mAnimator?.cancel()
            // 10000 marks completion, above the animator's 9900 cap, and the animator is cancelled
            // first so it cannot overwrite the value.
            binding.progressBar.progress = 10000
            if (url == null) {
                startActivity(Intent(this@GuideWaitLineActivity, CombineFailActivity::class.java).putExtra(EXTRA_PHOTO_PATH, path))
            } else {
                // Saved before the result screen opens.
                LocalDataManager.setNewUserVideoPath(url)
                val intent = Intent(this@GuideWaitLineActivity, GuideWaitResultActivity::class.java)
                intent.putExtra(GuideWaitResultActivity.EXTRA_VIDEO_URL, url)
                startActivity(intent)
            }
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, true)
        loadBannerAd()
        loadFlowAd()
        viewModel.queueRes.observe(this) {
            // queueRes is taken as seconds: for example, 30 animates from 5% to 99% over 30000 ms.
            initProgressBar(it * 1000L)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivHome.setOnClickListener {
            finish()
        }
        // A missing path becomes an empty string and is still handed to the upload.
        startCombine(intent.getStringExtra(EXTRA_PHOTO_PATH) ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        mAnimator?.cancel()
        // kaituozhe is called only on workers that were shown; ads that never reported an eCPM
        // leave their field null.
        mBannerAdWorker?.kaituozhe()
        mFlowAdWorker?.kaituozhe()
    }
}
