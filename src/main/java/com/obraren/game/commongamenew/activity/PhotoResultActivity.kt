/*
 * Shows a finished result, either a looping video (apiType 2) or an image (any other value), from
 * a path passed in the launching intent, and lets the user save it to the gallery or send it to
 * one of four share targets. initView reads the intent extras into fields, builds the preview and
 * wires every button; save and each share handler read the apiType and path fields, download the
 * source to a fresh local file from getFilePath, and then hand that file on. An interstitial ad, a
 * feed ad and bid ads are requested alongside. The ExoPlayer exists only for video results; it is
 * paused and resumed with the activity and released in onDestroy.
 */
package com.obraren.game.commongamenew.activity

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.polestar.core.ext.jueshi
import com.relax.game.business.ad.AdEcpmCallback
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.base.util.FileDownloadUtil
import com.obraren.game.base.util.GalleryUtil
import com.obraren.game.base.util.LoadingDialogUtil
import com.obraren.game.base.util.ShareUtils
import com.obraren.game.base.util.VideoUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.ad.AdLoader
import com.obraren.game.commongamenew.camera.ad.BidAdLoader
import com.obraren.game.commongamenew.camera.ad.SplashPreloader
import com.obraren.game.commongamenew.camera.helper.SensorHelper
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.databinding.ActivityPhotoResultBinding
import com.obraren.game.commongamenew.leiting
import com.obraren.game.commongamenew.vm.PhotoResultVM
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoResultActivity :
        BaseActivity<ActivityPhotoResultBinding>(R.layout.activity_photo_result) {

    /**
     * Only the value 2 selects the video branches (player, saveVideo, share-video helpers); every
     * other value, including the default 0 when the extra is absent, takes the image branches.
     */
    var apiType = 0
    /**
     * Source location of the result, read from the intent and left empty if the extra is missing;
     * it feeds Glide or the player and is the download source for save and every share button.
     */
    var path = ""

    /**
     * Read from the intent as a serializable extra; while it is null, trackMaterialResult sends
     * nothing.
     */
    private var mCurrentMaterial: MainResultBean.ModelItem? = null
    private var mTagName = ""
    private var mPageFrom = ""

    /**
     * Created lazily, so the ViewModel is first fetched when the save button is tapped.
     */
    private val viewModel: PhotoResultVM by lazy { ViewModelProvider(this)[PhotoResultVM::class.java] }
    /**
     * Builds a destination in the app-specific external files directory named from the current
     * millis plus the suffix, so a call at millis 12345 yields a file named 12345 followed by the
     * suffix. The !! throws if getExternalFilesDir returns null, which it does when that storage
     * is unavailable.
     */
    private fun getFilePath(suffix: String) : String {
        val file = getExternalFilesDir(leiting.huren(""))!!
        if (file.exists()) {
            file.mkdirs()
        }
        val outputFile = File(file, "${System.currentTimeMillis()}${suffix}")
        // Two calls in the same millisecond with the same suffix give the same name; the earlier
        // file is deleted here so the download writes a fresh file.
        if (outputFile.exists())
            outputFile.delete()
        return outputFile.absolutePath
    }

    private fun loadAd(){
        AdLoader.loadInteractionAd(this, leiting.huren(""))
    }
    /**
     * Stays null until the feed ad reports its eCPM; onDestroy calls kaituozhe on it only when it
     * was set.
     */
    private var mFlowAdWorker: jueshi? = null
    private fun loadFlowAd(){
        // Showing waits for the onAdEcpm callback, so the ad is placed into flContainer only after
        // loading reports back, and the show result is kept for cleanup.
        SplashPreloader.load(leiting.huren(""), this@PhotoResultActivity, binding.flContainer, object :
            AdEcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                mFlowAdWorker = SplashPreloader.show(leiting.huren(""), this@PhotoResultActivity, binding.flContainer)
            }
        })
    }
    private var mPlayer: SimpleExoPlayer? = null
    /**
     * Every call uses ?., so this does nothing unless mPlayer was built first; initView builds it
     * and attaches it to playerView before calling this. REPEAT_MODE_ONE makes the clip loop.
     */
    private fun playVideo(videoPath: String){
        val mediaItem = MediaItem.fromUri(Uri.parse(videoPath))
        mPlayer?.setMediaItem(mediaItem)
        mPlayer?.setRepeatMode(Player.REPEAT_MODE_ONE)
        mPlayer?.prepare()
        mPlayer?.play()
    }
    /**
     * Called only from onDestroy.
     */
    private fun releasePlayer(){
        if (mPlayer != null) {//停止播放并且释放播放器
            mPlayer?.stop()
            mPlayer?.release()
        }
    }

    /**
     * Runs as the continuation passed to viewModel.showSaveAd. The local path is the download
     * target and shadows the field, so this.path is the source.
     */
    fun save(){
        // Both branches call getFilePath and differ only in the suffix argument passed.
        var path = if (apiType == 2){
            getFilePath(leiting.huren(""))
        }else {
            getFilePath(leiting.huren(""))
        }
        LoadingDialogUtil.show(this@PhotoResultActivity,leiting.huren(""))
        FileDownloadUtil.download(
            this.path, path
        ) { file ->
            if (file == null) {
                LoadingDialogUtil.dismiss()
                ToastUtils().setGravity(Gravity.CENTER_HORIZONTAL,0,200).show(leiting.huren(""))
                return@download
            }
            // The downloaded file goes to the gallery as a video or an image depending on apiType.
            if (apiType == 2){
                GalleryUtil.saveVideo(this, file.absolutePath)
            }else{
                GalleryUtil.saveImage(this, file.absolutePath)

            }
            LoadingDialogUtil.dismiss()
            ToastUtils().setGravity(Gravity.CENTER_HORIZONTAL,0,200).show(leiting.huren(""))
        }
    }

    private fun trackMaterialResult(event: String) {
        mCurrentMaterial?.let {
            SensorHelper.trackMaterialResult(event, mPageFrom, mTagName, it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(this, false)
        loadAd()//插屏
        loadFlowAd()//信息流
        // The extras must be read before trackMaterialResult runs, because tracking reads
        // mPageFrom, mTagName and mCurrentMaterial.
        apiType = intent.getIntExtra(leiting.huren(""), 0)
        path = intent.getStringExtra(leiting.huren("")) ?: ""
        mPageFrom = intent.getStringExtra(leiting.huren("")) ?: ""
        mTagName = intent.getStringExtra(leiting.huren("")) ?: ""
        mCurrentMaterial = intent.getSerializableExtra(leiting.huren("")) as MainResultBean.ModelItem?
        trackMaterialResult(leiting.huren(""))

        // Video branch: playerView is shown, and a byte-array cover from the intent, if present,
        // is loaded into ivPreview while the video starts.
        if (apiType == 2){
            binding.playerView.visibility = View.VISIBLE
            intent.getByteArrayExtra(leiting.huren(""))?.let {
                Glide.with(applicationContext).load(it).into(binding.ivPreview)
            }
            // The media source factory is built on VideoUtil's cache factory, so playback goes
            // through that cache.
            mPlayer = SimpleExoPlayer.Builder(this).setMediaSourceFactory(DefaultMediaSourceFactory(VideoUtil.getCacheFactory(this))).build()

            mPlayer?.addListener(object : Player.Listener{
                // The cover stays visible until the first frame renders, then it is hidden so the
                // video is not drawn under it.
                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    binding.ivPreview.visibility = View.GONE
                }
            })
            // The player is attached to the view before playVideo prepares and starts it.
            binding.playerView.player = mPlayer
            playVideo(path)
        }else{
            binding.playerView.visibility = View.GONE
            binding.ivPreview.visibility = View.VISIBLE
            // Image branch: no player is created, so mPlayer stays null and the lifecycle calls on
            // it do nothing.
            Glide.with(this).load(path).into(binding.ivPreview)
        }

        // Sets the dismissUpload and dismissFace values on ModelDetailActivity's shared holders,
        // then closes ModelDetailActivity and this screen.
        binding.ivBack.setOnClickListener {
            SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            ModelDetailActivity.dismissUpload.value = leiting.huren("")
            ModelDetailActivity.dismissFace.value = leiting.huren("")
            ActivityUtils.finishActivity(ModelDetailActivity::class.java)
            finish()
        }

        // Same as back, but ProductionActivity is also finished.
        binding.ivHome.setOnClickListener {
            SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            ModelDetailActivity.dismissUpload.value = leiting.huren("")
            ModelDetailActivity.dismissFace.value = leiting.huren("")
            ActivityUtils.finishActivity(ModelDetailActivity::class.java)
            ActivityUtils.finishActivity(ProductionActivity::class.java)
            finish()
        }

        // The tap is tracked at once, but save only runs once showSaveAd invokes the callback.
        binding.btnSave.setOnClickListener {
            SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            trackMaterialResult(leiting.huren(""))
            viewModel.showSaveAd(this) { save() }
        }
        // Same download-then-hand-off flow as save, run in a main-thread coroutine tied to this
        // activity's lifecycle; on success the local path, not the source path, goes to the share
        // helper, as video or image by apiType.
        binding.ivWx.setOnClickListener {
            SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            trackMaterialResult(leiting.huren(""))
            lifecycleScope.launch(Dispatchers.Main) {
                var path = if (apiType == 2) {
                    getFilePath(leiting.huren(""))
                } else {
                    getFilePath(leiting.huren(""))
                }
                LoadingDialogUtil.show(this@PhotoResultActivity, leiting.huren(""))

                FileDownloadUtil.download(
                    this@PhotoResultActivity.path, path
                ) { file ->
                    if (file == null) {
                        LoadingDialogUtil.dismiss()
                        ToastUtils().setGravity(
                                Gravity.CENTER_HORIZONTAL, 0, 200
                        ).show(leiting.huren(""))
                        return@download
                    }
                    if (apiType == 2) {
                        ShareUtils.shareVideoToWechat(
                                this@PhotoResultActivity, path, ""
                        )
                    } else {
                        ShareUtils.shareImageToWechat(
                                this@PhotoResultActivity, path, ""
                        )
                    }
                    LoadingDialogUtil.dismiss()
                }
            }
        }

        // Same flow as the previous share button, with a different pair of share helpers.
        binding.ivFriend.setOnClickListener {
            SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            trackMaterialResult(leiting.huren(""))
            lifecycleScope.launch(Dispatchers.Main) {
                var path = if (apiType == 2) {
                    getFilePath(leiting.huren(""))
                } else {
                    getFilePath(leiting.huren(""))
                }
                LoadingDialogUtil.show(this@PhotoResultActivity, leiting.huren(""))
                FileDownloadUtil.download(
                    this@PhotoResultActivity.path, path
                ) { file ->
                    if (file == null) {
                        LoadingDialogUtil.dismiss()
                        ToastUtils().setGravity(
                                Gravity.CENTER_HORIZONTAL, 0, 200
                        ).show(leiting.huren(""))
                        return@download
                    }
                    if (apiType == 2) {
                        ShareUtils.shareVideoToPYQs(this@PhotoResultActivity, path, "")
                    } else {
                        ShareUtils.shareImageToPyq(
                                this@PhotoResultActivity, path, ""
                        )
                    }
                    LoadingDialogUtil.dismiss()
                }
            }
        }

        // Same flow again, with its own video and image share helpers.
        binding.ivTittok.setOnClickListener {
            SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            trackMaterialResult(leiting.huren(""))
            lifecycleScope.launch(Dispatchers.Main) {
                var path = if (apiType == 2) {
                    getFilePath(leiting.huren(""))
                } else {
                    getFilePath(leiting.huren(""))
                }
                LoadingDialogUtil.show(this@PhotoResultActivity, leiting.huren(""))

                FileDownloadUtil.download(
                    this@PhotoResultActivity.path, path
                ) { file ->
                    if (file == null) {
                        LoadingDialogUtil.dismiss()
                        ToastUtils().setGravity(
                                Gravity.CENTER_HORIZONTAL, 0, 200
                        ).show(leiting.huren(""))
                        return@download
                    }
                    if (apiType == 2) {
                        ShareUtils.shareVideoToDouYin(
                                this@PhotoResultActivity, path, ""
                        )
                    } else {
                        ShareUtils.shareImageToDouYin(
                                this@PhotoResultActivity, path, ""
                        )
                    }
                    LoadingDialogUtil.dismiss()
                }
            }
        }

        // Last share button, identical flow with its own pair of helpers.
        binding.ivKuaishou.setOnClickListener {
            SensorHelper.trackClick(leiting.huren(""), leiting.huren(""))
            trackMaterialResult(leiting.huren(""))
            lifecycleScope.launch(Dispatchers.Main) {
                var path = if (apiType == 2) {
                    getFilePath(leiting.huren(""))
                } else {
                    getFilePath(leiting.huren(""))
                }
                LoadingDialogUtil.show(this@PhotoResultActivity, leiting.huren(""))

                FileDownloadUtil.download(
                    this@PhotoResultActivity.path, path
                ) { file ->
                    if (file == null) {
                        LoadingDialogUtil.dismiss()
                        ToastUtils().setGravity(
                                Gravity.CENTER_HORIZONTAL, 0, 200
                        ).show(leiting.huren(""))
                        return@download
                    }
                    if (apiType == 2) {
                        ShareUtils.shareVideoToKuaiShou(this@PhotoResultActivity, path, "")
                    } else {
                        ShareUtils.shareImageToKuaiShou(
                                this@PhotoResultActivity, path, ""
                        )
                    }
                    LoadingDialogUtil.dismiss()
                }
            }
        }

        // Bid ads are preloaded from saveModelBidAdList into bidAdContainer after all listeners
        // are set.
        BidAdLoader.preload(
            BidAdLoader.saveModelBidAdList,
            this,
            binding.bidAdContainer
        )
    }

    /**
     * Sets the same two ModelDetailActivity values as the back icon, but unlike that handler it
     * does not finish ModelDetailActivity itself.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ModelDetailActivity.dismissUpload.value = leiting.huren("")
        ModelDetailActivity.dismissFace.value = leiting.huren("")
    }

    /**
     * Frees the player (if any) and, when a feed ad was shown, calls kaituozhe on its worker.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        if (mFlowAdWorker != null) {
            mFlowAdWorker!!.kaituozhe()
        }
    }

    /**
     * Pauses playback while hidden; onResume restarts it. Both do nothing for image results.
     */
    override fun onPause() {
        super.onPause()
        mPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        mPlayer?.play()
    }

}
