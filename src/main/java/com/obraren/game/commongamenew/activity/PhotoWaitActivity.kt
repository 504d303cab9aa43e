/*
 * Shows a waiting screen while a photo is combined with a chosen template, then moves on to a
 * result or failure screen. When ModelDetailActivity.currentModel emits a template, the screen
 * previews it and startCombine gets an upload token, asks viewModel.getCombineResult for a result
 * URL and stores it in mVideoPath. The queue length from viewModel.queueRes sets how long the
 * progress animation runs, and fillProgressBar ends it once the combine returns. Banner and feed
 * ads load at start and are cleaned up in onDestroy, and an accelerate button can reach the result
 * early. mResultOpened lets goToResultPage act once, whether the accelerate path or the timed path
 * reaches it first.
 */
package com.obraren.game.commongamenew.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.polestar.core.ext.jueshi
import com.relax.game.business.ad.AdEcpmCallback
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.base.util.LoadingDialogUtil
import com.obraren.game.base.util.LogUtil
import com.obraren.game.base.util.VideoUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.ad.BidAdLoader
import com.obraren.game.commongamenew.camera.ad.SplashPreloader
import com.obraren.game.commongamenew.camera.data.FaceRect
import com.obraren.game.commongamenew.camera.helper.SensorHelper
import com.obraren.game.commongamenew.camera.helper.VideoHelper
import com.obraren.game.commongamenew.data.LocalDataManager
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.databinding.ActivityPhotoWaitBinding
import com.obraren.game.commongamenew.leiting
import com.obraren.game.commongamenew.qiniu.QiNiuManager
import com.obraren.game.commongamenew.vm.PhotoWaitVM
import java.io.ByteArrayOutputStream
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class PhotoWaitActivity : BaseActivity<ActivityPhotoWaitBinding>(R.layout.activity_photo_wait) {

    /**
     * Created on first access. Every use is inside initView or code that initView starts, so the
     * activity is already attached.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this).get(PhotoWaitVM::class.java)
    }

    /**
     * Holds the combined result URL. It stays null until startCombine finishes, and the accelerate
     * success callback checks it before it opens the result page.
     */
    internal val mVideoPath = MutableLiveData<String>()

    /**
     * Set from each template emission. A value of 2 adds a thumbnail in goToResultPage, and a
     * value of 3 skips saveImg after upload.
     */
    private val mApiType = MutableLiveData<Int>() // 业务接口id
    private var mPlayer: SimpleExoPlayer? = null
    /**
     * Assigned only when the ad's ecpm callback fires, so it can stay null. onDestroy uses safe
     * calls for that reason.
     */
    private var mBannerAdWorker: jueshi? = null
    private var mFlowAdWorker: jueshi? = null

    private var mCurrentMaterial: MainResultBean.ModelItem? = null // 当前的数据
    private var mTagName: String = "" // 标签名字，用于埋点

    private var mFaceRect: FaceRect? = null // 人脸位置信息
    private var mPageFrom: String = "" // 来源页面
    /**
     * Assigned in initView before the currentModel observer is registered, so startCombine can
     * always read it.
     */
    private lateinit var mPreviewPath: String
    /**
     * Set to true by the failure callback of the accelerate ad.
     */
    internal var mIsFailed = false
    /**
     * Guard flag for goToResultPage, so the accelerate path and the delayed AB path together open
     * the result page at most once.
     */
    private var mResultOpened = false
    /**
     * Kept so fillProgressBar and onDestroy can cancel the running animation.
     */
    private var mAnimator: ValueAnimator? = null

    /**
     * The animator is cancelled first, so a pending update frame cannot write a lower value over
     * 10000. 10000 is above the animation's end value of 9900.
     */
    private fun fillProgressBar() {
        mAnimator?.cancel()
        binding.progressBar.progress = 10000
    }

    internal fun goToResultPage() {
        if (mResultOpened) return
        mResultOpened = true
        // The intent is built in an IO coroutine, so first-frame extraction and WEBP compression
        // run off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val intent = Intent(this@PhotoWaitActivity, PhotoResultActivity::class.java)
            intent.putExtra(leiting.huren(""), mVideoPath.value)
            intent.putExtra(leiting.huren(""), mApiType.value as Serializable?)
            intent.putExtra(leiting.huren(""), mPageFrom)
            intent.putExtra(leiting.huren(""), mTagName)
            intent.putExtra(leiting.huren(""), mCurrentMaterial)

            // For API type 2, the first frame is scaled to one sixth of bidAdContainer. For
            // example, a 1080x600 container gives a 180x100 bitmap, which is compressed as WEBP at
            // quality 100. Both bitmaps are recycled after their pixels are copied. A null frame
            // adds no thumbnail extra.
            if (mApiType.value == 2) {
                val bitmap = VideoHelper.getVideoFirstFrame(mVideoPath.value ?: "")
                if (bitmap != null) {
                    val scale = Bitmap.createScaledBitmap(bitmap,
                        binding.bidAdContainer.width / 6, binding.bidAdContainer.height / 6, true)
                    bitmap.recycle()

                    val bos = ByteArrayOutputStream()
                    scale.compress(Bitmap.CompressFormat.WEBP, 100, bos)
                    val bytes = bos.toByteArray()
                    scale.recycle()
                    intent.putExtra(leiting.huren(""), bytes)
                }
            }

            startActivity(intent)
            finish()
        }
    }

    /**
     * 处理"默认"布局下相关数据的
     */
    private fun handleDefaultLayout(modelType: String, modelPath: String) {
        // A matching modelType plays the template as a looping video in clPreview. Any other value
        // loads an image with a center crop and 20px rounded corners. INVISIBLE, not GONE, keeps
        // both views' layout space.
        if (modelType == leiting.huren("")) {
            binding.clPreview.visibility = View.VISIBLE
            binding.ivPreview.visibility = View.INVISIBLE
            playVideo(modelPath)
        } else {
            binding.clPreview.visibility = View.INVISIBLE
            binding.ivPreview.visibility = View.VISIBLE
            Glide.with(this)
                .load(modelPath)
                .transform(
                    CenterCrop(), RoundedCorners(20)
                ).into(binding.ivPreview)
        }
    }

    private fun initProgressBar(duration: Long) {
        // The animation starts only while progress is at or below its start value of 500, so a
        // later queueRes emission does not restart a bar that has already moved on.
        if (binding.progressBar.progress > 500) return //进度已超过起始值时不再重新开始动画

        // The animation runs from 500 to 9900 over the given duration. A queue of 30 gives 30000
        // ms.
        val animator = ValueAnimator.ofInt(500, 9900);
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator() // 设置加减速插值器
        val sb = StringBuffer()
        animator.addUpdateListener {
            // Shows a percentage: an animated value of 4550 divided by 100 gives 45, followed by a
            // suffix. The StringBuffer is reused and cleared on each frame.
            binding.progressBar.progress = it.animatedValue as Int
            sb.setLength(0)
            sb.append((it.animatedValue as Int) / 100)
            sb.append(leiting.huren(""))
            binding.tvWaitTime.text = sb.toString()
        }
        animator.start()
        mAnimator = animator
    }

    /**
     * 加载Banner广告
     */
    private fun loadBannerAd() {
        val adPosition = leiting.huren("")
        // The ad is loaded into flContainer and shown once its ecpm callback fires. The ecpm value
        // itself is ignored, and the returned worker is kept for onDestroy.
        SplashPreloader.load(adPosition, this, binding.flContainer, object : AdEcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                mBannerAdWorker = SplashPreloader.show(
                    adPosition, this@PhotoWaitActivity, binding.flContainer)
            }
        })
    }

    /**
     * 加载信息流广告
     */
    private fun loadFlowAd() {
        val adPosition = leiting.huren("")
        // Same load-then-show sequence as the banner, using flowContainer and mFlowAdWorker.
        SplashPreloader.load(adPosition, this, binding.flowContainer, object : AdEcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                mFlowAdWorker = SplashPreloader.show(
                    adPosition, this@PhotoWaitActivity, binding.flowContainer)
            }
        })
    }

    /**
     * 播放视频
     */
    private fun playVideo(videoPath: String) {
        // mPlayer is built in initView before the currentModel observer is registered, so it
        // exists when this runs. REPEAT_MODE_ONE loops the single item.
        val mediaItem = MediaItem.fromUri(Uri.parse(videoPath))
        mPlayer?.setMediaItem(mediaItem)
        mPlayer?.repeatMode = Player.REPEAT_MODE_ONE
        mPlayer?.prepare()
        mPlayer?.play()
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, true)
        // 埋点：浏览页面
        SensorHelper.trackPageView(leiting.huren(""))

        // 合成成功后跳转结果页的延迟时间
        val delayTime = LocalDataManager.getDelayTime()
        // If the stored delay equals the marker string, the AB value is fetched through the view
        // model. Otherwise the stored value, or a default when it is null, becomes
        // PhotoWaitVM.mResultBtn, which showResultViewWithAB later reads.
        if (delayTime == leiting.huren("")) {
            viewModel.getResultAB()
        } else {
            PhotoWaitVM.mResultBtn = delayTime ?: leiting.huren("")
        }

        loadBannerAd()
        loadFlowAd()

        // The extras are read before the observers below are registered, because startCombine uses
        // mPreviewPath, mFaceRect, mPageFrom, mTagName and mCurrentMaterial.
        mPreviewPath = intent.getStringExtra(leiting.huren("")) ?: ""
        mPageFrom = intent.getStringExtra(leiting.huren("")) ?: ""
        mTagName = intent.getStringExtra(leiting.huren("")) ?: ""
        mCurrentMaterial = intent.getSerializableExtra(leiting.huren("")) as MainResultBean.ModelItem?
        mFaceRect = intent.getSerializableExtra(leiting.huren("")) as FaceRect?
        mPlayer = SimpleExoPlayer.Builder(this).setMediaSourceFactory(DefaultMediaSourceFactory(
            VideoUtil.getCacheFactory(this))).build()
        binding.playerView.player = mPlayer

        //拿到点击的模板对象 然后通过点击的模板对象去进行显示
        ModelDetailActivity.currentModel.observe(this, {
            // If currentModel already holds a value, LiveData delivers it once the activity is
            // started, so combining begins at once. Each new emission shows a fresh preview and
            // starts another startCombine.
            mApiType.value = it.apiType
            val modelType = it.modelType //视频或者图片
            val modelUrl = it.modelUrl //背景图片URL地址
            handleDefaultLayout(modelType, modelUrl)
            startCombine(it)
        })

        viewModel.queueRes.observe(this, {
            // queueRes is treated as seconds. For example, 12 gives a 12000 ms animation.
            initProgressBar(it * 1000L)
        })

        //回首页
        binding.ivHome.setOnClickListener {
            //埋点
            if (PhotoWaitVM.mResultBtn == leiting.huren("")) {
                SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            } else {
                SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            }
            // Home closes the earlier screens of this flow, including ModelDetailActivity, and
            // then this one. Back does not do this.
            ActivityUtils.finishActivity(PhotoConfirmActivity::class.java)
            ActivityUtils.finishActivity(TakePictureActivity::class.java)
            ActivityUtils.finishActivity(ModelDetailActivity::class.java)
            finish()
            trackMaterialEvent(leiting.huren(""))
        }

        //加速
        binding.clMake.setOnClickListener {
            // Clicks are blocked for one second by the postDelayed below, so a double tap cannot
            // start two accelerate ads.
            binding.clMake.isClickable = false
            if (PhotoWaitVM.mResultBtn == leiting.huren("")) {
                SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            } else {
                SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            }
            trackMaterialEvent(leiting.huren(""))
            LoadingDialogUtil.show(this@PhotoWaitActivity)
            // On success, the result page opens only if the URL has already arrived. Otherwise
            // showResultViewWithAB opens it after the combine finishes. On failure, only mIsFailed
            // is set.
            viewModel.showAccelerateAd(this@PhotoWaitActivity, {
                LoadingDialogUtil.dismiss()
                if (!mVideoPath.value.isNullOrBlank()) {
                    goToResultPage()
                }
            }, {
                LoadingDialogUtil.dismiss()
                mIsFailed = true
            })
            binding.clMake.postDelayed({ binding.clMake.isClickable = true }, 1000)
        }

        //返回
        binding.ivBack.setOnClickListener {
            //埋点
            if (PhotoWaitVM.mResultBtn == leiting.huren("")) {
                SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            } else {
                SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            }
            ActivityUtils.finishActivity(PhotoConfirmActivity::class.java)
            // Instead of closing ModelDetailActivity, Back posts marker values to its
            // dismissUpload and dismissFace LiveData.
            ModelDetailActivity.dismissUpload.value = leiting.huren("")
            ModelDetailActivity.dismissFace.value = leiting.huren("")
            finish()
            trackMaterialEvent(leiting.huren(""))
        }

        // Preloads the accelerate bid ads into bidAdContainer, the same view whose size sets the
        // thumbnail dimensions.
        BidAdLoader.preload(BidAdLoader.getAccelerateBidAdList(), this, binding.bidAdContainer)
        trackMaterialEvent(leiting.huren(""))
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * 开始合成图片
     */
    private fun startCombine(model: MainResultBean.ModelItem) {
        lifecycleScope.launch {
            val uploadToken =
                if (mPreviewPath.startsWith(leiting.huren(""))) {
                    mPreviewPath
                } else {
                    val token = QiNiuManager.uploadImageAsync(mPreviewPath, leiting.huren(""))
                    LogUtil.logE(leiting.huren(""), leiting.huren("") + token)
                    if (mApiType.value != 3) { // 类型3不保存图片
                        token?.let { viewModel.saveImg(it) }
                    }
                    token
                }

            val templateApiType = model.apiType
            val templateId = model.apiModelId
            val url = uploadToken?.let { viewModel.getCombineResult(templateId, templateApiType, it, mFaceRect) }

            //设置视频加载好了
            mVideoPath.value = url
            fillProgressBar()

            // On failure, CombineFailActivity receives the same preview and tracking data, and
            // this screen finishes. The return is needed because cancel() only marks the coroutine
            // as cancelled.
            if (url == null) {
                LogUtil.logE(leiting.huren(""), leiting.huren(""))
                val intent = Intent(this@PhotoWaitActivity, CombineFailActivity::class.java)
                intent.putExtra(leiting.huren(""), mPreviewPath)
                intent.putExtra(leiting.huren(""), mPageFrom)
                intent.putExtra(leiting.huren(""), mTagName)
                intent.putExtra(leiting.huren(""), mCurrentMaterial)
                startActivity(intent)
                finish()
                this.cancel()
                return@launch
            } else {
                LogUtil.logE(leiting.huren(""), leiting.huren("") + url)
            }
            // cancel() is cooperative. The finishActivity calls below do not suspend, so they
            // still run after it.
            showResultViewWithAB()
            this.cancel()

            //关闭上一级页面
            ActivityUtils.finishActivity(PhotoConfirmActivity::class.java)
            ActivityUtils.finishActivity(TakePictureActivity::class.java)
        }
    }

    internal fun trackMaterialEvent(clickText: String) {
        // Nothing is tracked when the intent carried no material.
        mCurrentMaterial?.let {
            SensorHelper.trackMaterialMake(clickText, mPageFrom, mTagName, it)
        }
    }

    /**
     * AB 文案的处理
     */
    private fun showResultViewWithAB() {
        lifecycleScope.launch {
            // If the value matches the marker string, the result page opens at once. Otherwise
            // mResultBtn is read as seconds, so "3" waits 3000 ms.
            if (PhotoWaitVM.mResultBtn == leiting.huren("")) {
                goToResultPage()
            } else {
                delay(PhotoWaitVM.mResultBtn.toLong() * 1000)
                goToResultPage()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the animator and the player, then calls kaituozhe on any ad worker whose ecpm
        // callback fired.
        mAnimator?.cancel()
        releasePlayer()
        mBannerAdWorker?.kaituozhe()
        mFlowAdWorker?.kaituozhe()
    }

    private fun releasePlayer() {
        if (mPlayer != null) {
            mPlayer?.stop()
            mPlayer?.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes and pauses with the activity's foreground state.
        mPlayer?.play()
    }

    override fun onPause() {
        super.onPause()
        mPlayer?.pause()
    }
}
