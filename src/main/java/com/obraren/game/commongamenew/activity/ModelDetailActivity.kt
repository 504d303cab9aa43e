/*
 * Shows a swipeable one-page-at-a-time list of model items decoded from a JSON extra, keeps the
 * title in step with the page that settles, and starts a creation flow for the page on screen.
 * initView reads the extras, builds the list through initRv, loads a bottom ad and wires the
 * buttons. The start button runs the view model's ad step, then opens either an upload dialog or a
 * face-list dialog. A gallery pick returns through onActivityResult, which copies the image to
 * cache and opens the confirm page. The adapter's video players live in mPlayerList and follow the
 * activity's pause, resume and destroy.
 */
package com.obraren.game.commongamenew.activity

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.SimpleExoPlayer
import com.polestar.core.ext.jueshi
import com.relax.game.business.ad.AdEcpmCallback
import com.relax.relaxbaseui.base.BaseActivity
import com.obraren.game.base.util.LoadingDialogUtil
import com.obraren.game.base.util.LogUtil
import com.obraren.game.base.util.UriUtil
import com.obraren.game.commongamenew.GameApplication
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.adapter.ModelDetailAdapter
import com.obraren.game.commongamenew.camera.ad.BidAdLoader
import com.obraren.game.commongamenew.camera.ad.SplashPreloader
import com.obraren.game.commongamenew.camera.dialog.FaceListDialog
import com.obraren.game.commongamenew.camera.dialog.SlideGuideDialog
import com.obraren.game.commongamenew.camera.dialog.UploadBottomDialog
import com.obraren.game.commongamenew.camera.helper.SensorHelper
import com.obraren.game.commongamenew.data.LocalDataManager
import com.obraren.game.commongamenew.data.MainResultBean.ModelItem
import com.obraren.game.commongamenew.databinding.ActivityModelDetailBinding
import com.obraren.game.commongamenew.leiting
import com.obraren.game.commongamenew.vm.ModelDetailVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList

class ModelDetailActivity :
    BaseActivity<ActivityModelDetailBinding>(R.layout.activity_model_detail) {
    /**
     * Set only once SplashPreloader reports an ECPM for the bottom ad; stays null otherwise, so
     * onDestroy calls kaituozhe only when an ad was shown.
     */
    private var mAdWorker: jueshi? = null
    /**
     * Id of the model to open on; initRv turns it into a list position through getCurrentPos, and
     * it is empty when the extra is missing.
     */
    private var currentModelId = ""
    /**
     * Assigned in initView before initRv reads it; an empty value makes the activity finish before
     * initRv runs.
     */
    private lateinit var modelLiStr: String
    lateinit var mModelDetailAdapter: ModelDetailAdapter
    lateinit var mManager: LinearLayoutManager
    /**
     * Comes from the launching intent and is never reassigned, so every next page and material
     * event gets this item, not the page swiped to.
     */
    var mCurrentMaterial: ModelItem? = null
    var mTagName = ""    //素材标签
    var mPageFrom = ""   //上一个页面的来源
    /**
     * The same list instance is handed to the adapter, which owns the players it holds.
     */
    private var mPlayerList: MutableList<SimpleExoPlayer> = ArrayList()
    private val viewModel: ModelDetailVM by lazy {
        ViewModelProvider(this)[ModelDetailVM::class.java]
    }
    private var mFaceListDialog: FaceListDialog? = null
    private var mUploadDialog: UploadBottomDialog? = null
    /**
     * Matched in onActivityResult so only the gallery pick started by goToAlbum leads to the
     * confirm page.
     */
    private val REQUEST_CODE_ALBUM = 344
    companion object {
        /**
         * Static, so it is shared by every instance of this activity; the start button posts the
         * tapped item here.
         */
        val currentModel = MutableLiveData<ModelItem>()
        /**
         * Observed in initView; the face dialog closes only when the posted value equals one
         * specific string.
         */
        val dismissFace = MutableLiveData<String>()
        val dismissUpload = MutableLiveData<String>()
    }

    /**
     * Clears the hot-start ad flag while the gallery is open; onActivityResult sets it back to
     * true on any result, pick or cancel.
     */
    fun goToAlbum() {
        GameApplication.bCanHotStartAd = false
        val intent = Intent(leiting.huren(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            leiting.huren("")
        )
        startActivityForResult(intent, REQUEST_CODE_ALBUM)
    }

    /**
     * 跳入上传图片的合成页面
     */
    fun goToCombinePage(originalPath: String) {
        // Forwards the chosen photo path plus the source page, tag and material, so the next page
        // can report events the same way this one does.
        val intent = Intent(this, PhotoWaitActivity::class.java)
        intent.putExtra(leiting.huren(""), originalPath)
        intent.putExtra(leiting.huren(""), mPageFrom)
        intent.putExtra(leiting.huren(""), mTagName)
        intent.putExtra(leiting.huren(""), mCurrentMaterial)
        startActivity(intent)
    }

    /**
     * Same four extras as goToCombinePage plus one fixed pair; reached only after a successful
     * album pick.
     */
    private fun goToConfirmPage(originalPath: String) {
        val intent = Intent(this, PhotoConfirmActivity::class.java)
        intent.putExtra(leiting.huren(""), originalPath)
        intent.putExtra(leiting.huren(""), mPageFrom)
        intent.putExtra(leiting.huren(""), mTagName)
        intent.putExtra(leiting.huren(""), mCurrentMaterial)
        intent.putExtra(leiting.huren(""),leiting.huren(""))
        startActivity(intent)
    }

    /**
     * 跳入拍照页面
     */
    fun handleTakePicture() {
        // No photo path exists yet, so only the source page, tag and material go along; it runs
        // after camera permission is granted from the upload dialog.
        val intent = Intent(this, TakePictureActivity::class.java)
        intent.putExtra(leiting.huren(""), mPageFrom)
        intent.putExtra(leiting.huren(""), mTagName)
        intent.putExtra(leiting.huren(""), mCurrentMaterial)
        startActivity(intent)
    }

    private fun initRv() {
        //数据
        val nowList = GsonUtils.fromJson<MutableList<ModelItem>>(
            modelLiStr, GsonUtils.getListType(
                ModelItem::class.java
            )
        )
        // The adapter shows the list returned by getTypeModelList, while position, the first title
        // and the load-more bounds are computed on the decoded nowList.
        val list = viewModel.getTypeModelList(nowList)
        mModelDetailAdapter = ModelDetailAdapter(list, mPlayerList)
        binding.rvModelDetail.adapter = mModelDetailAdapter
        mManager = binding.rvModelDetail.layoutManager as LinearLayoutManager
        // Snapping makes each fling settle on one page, so the completely visible position names
        // the page on screen.
        PagerSnapHelper().attachToRecyclerView(binding.rvModelDetail)
        binding.rvModelDetail.scrollToPosition(viewModel.getCurrentPos(nowList, currentModelId))
        binding.tvTitle.text = nowList[viewModel.getCurrentPos(nowList, currentModelId)].name
        binding.rvModelDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {    // 没有滑动
                    // Returns -1 when no item is fully visible; the range check then leaves the
                    // title alone. With 5 items, positions 0 to 4 update it.
                    val firstPosition = mManager.findFirstCompletelyVisibleItemPosition()
                    if (firstPosition in 0..(nowList.size - 1))
                        binding.tvTitle.text = mModelDetailAdapter.getItem(firstPosition).name
                }
            }
        })
        mModelDetailAdapter.loadMoreModule.setOnLoadMoreListener {
            // No further data is fetched: once the last item, index 4 of 5, is fully visible,
            // loading is marked complete and a toast is shown.
            if (mManager.findLastCompletelyVisibleItemPosition() == nowList.size - 1) {
                mModelDetailAdapter.loadMoreModule.loadMoreComplete()
                ToastUtils.showShort(leiting.huren(""))
            }
        }
        showSlideGuide()
    }

    private fun loadBottomFlow() {
        // The same source is used for load and show, and show is called only from the ECPM
        // callback, so nothing is placed in flContainer until the load reports.
        val adsource = leiting.huren("")
        SplashPreloader.load(adsource, this, binding.flContainer, object : AdEcpmCallback {
            override fun onAdEcpm(ecpm: Int?) {
                mAdWorker =
                    SplashPreloader.show(adsource, this@ModelDetailActivity, binding.flContainer)
            }
        })
    }

    private fun showSlideGuide() {
        //判断本地是否需要显示
        if (!LocalDataManager.needSlideGuide()) return
        //延迟两秒开始显示
        lifecycleScope.launchWhenResumed {
            delay(2000)
            val dialog = SlideGuideDialog(this@ModelDetailActivity)
            dialog.show()
            // The flag is cleared right after the first show, so needSlideGuide stops this on
            // later calls.
            LocalDataManager.setNeedSlideGuide(false)
        }
    }

    // The page on screen; mid-swipe, when none is completely visible, the first one showing
    private fun visibleItem(): ModelItem {
        val position = mManager.findLastCompletelyVisibleItemPosition()
        return mModelDetailAdapter.getItem(if (position >= 0) position else mManager.findFirstVisibleItemPosition())
    }

    fun trackMaterialEvent(action: String?) {
        // Does nothing when no material came with the intent.
        mCurrentMaterial?.let { SensorHelper.trackMaterialDetail(action, mPageFrom, mTagName, it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏透明
        BarUtils.setStatusBarVisibility(this, true)
        BarUtils.setStatusBarColor(
            this, resources.getColor(
                R.color.transparent,
                null
            )
        )
        BarUtils.setStatusBarLightMode(this, false)
        SensorHelper.trackPageView(leiting.huren(""))
        // Missing extras become empty strings, so the fields below are never null.
        currentModelId = intent.getStringExtra(leiting.huren("")) ?: ""
        modelLiStr = intent.getStringExtra(leiting.huren("")) ?: ""
        mPageFrom = intent.getStringExtra(leiting.huren("")) ?: ""
        mTagName = intent.getStringExtra(leiting.huren("")) ?: ""
        mCurrentMaterial = intent.getSerializableExtra(leiting.huren("")) as ModelItem?
        if (TextUtils.isEmpty(modelLiStr)) {
            LogUtil.logE(leiting.huren(""), leiting.huren(""))
            finish()
            return
        }
        initRv()
        loadBottomFlow()
        // 设置返回页面
        binding.ivBack.setOnClickListener {
            // Reports the page on screen, which can differ from mCurrentMaterial after a swipe.
            val lastItem = visibleItem()
            SensorHelper.trackClick(
                leiting.huren(""),
                leiting.huren("") + lastItem.apiModelId + "" + lastItem.name
            )
            finish()
        }
        binding.ivCollection.setOnClickListener {
            val modelItem = visibleItem()
            // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed;
            // apiModelId is parsed to Int first.
            lifecycleScope.launch { viewModel.collectModel(modelItem.apiType, modelItem.apiModelId.toInt()) }
        }
        // 开始制作
        binding.clVideo.setOnClickListener { v ->
            v.isClickable = false
            // Taken at tap time, so the callbacks below use the page that was tapped even if the
            // user swipes while the ad runs.
            val modelItem = visibleItem()
            SensorHelper.trackClick(
                leiting.huren(""),
                leiting.huren("") + modelItem.apiModelId + "" + modelItem.name
            )
            trackMaterialEvent(leiting.huren(""))
            LoadingDialogUtil.show(this@ModelDetailActivity)
            // Two callbacks: the first receives a list, used for the face dialog; the second
            // always opens the upload dialog.
            viewModel.showModelDetailAd(this, {
                // The callback can arrive after the activity is closing; showing a fragment dialog
                // then would target a finished activity.
                if (isDestroyed || isFinishing) return@showModelDetailAd
                // apiType 3 goes to the camera-or-album choice; every other type goes to the face
                // list.
                if (modelItem.apiType == 3) {
                    mUploadDialog = UploadBottomDialog({
                        viewModel.requestCameraPermission(
                            this@ModelDetailActivity,
                            { handleTakePicture() })
                    }, {
                        viewModel.requestReadPermission(
                            this@ModelDetailActivity,
                            { goToAlbum() })
                    })
                    // The loading dialog is dismissed just before each dialog is shown, so the two
                    // never overlap.
                    LoadingDialogUtil.dismiss()
                    mUploadDialog?.show(supportFragmentManager, leiting.huren(""))
                } else {
                    // The first action receives a photo path and goes to the combine page; the
                    // second receives an action and a nullable image Uri.
                    mFaceListDialog = FaceListDialog(it.toMutableList(), {
                        SensorHelper.trackClick(
                            leiting.huren(""),
                            leiting.huren("")
                        )
                        goToCombinePage(it)
                    }, { action, bitmapUri ->
                        //图片不为空则跳转到确认页，为空则上报事件
                        if (bitmapUri != null) {
                            // Built from the top activity, which is also the context the Uri is
                            // copied to cache with.
                            val intent = Intent(
                                ActivityUtils.getTopActivity(),
                                PhotoConfirmActivity::class.java
                            )
                            intent.putExtra(
                                leiting.huren(""),
                                UriUtil.copyToCache(ActivityUtils.getTopActivity(), bitmapUri)
                            )
                            intent.putExtra(leiting.huren(""), mPageFrom)
                            intent.putExtra(leiting.huren(""), mTagName)
                            intent.putExtra(leiting.huren(""), mCurrentMaterial)
                            intent.putExtra(
                                leiting.huren(""),
                                leiting.huren("")
                            )
                            startActivity(intent)
                        } else {
                            trackMaterialEvent(action)
                        }
                    })
                    LoadingDialogUtil.dismiss()
                    SensorHelper.trackPageView(leiting.huren(""))
                    mFaceListDialog?.show(supportFragmentManager, leiting.huren(""))
                }
                // Repeated in both callbacks so the bid ad container is reloaded after each dialog
                // opens.
                SplashPreloader.load(
                    leiting.huren(""),
                    this@ModelDetailActivity,
                    binding.bidAdContainer
                )
                SplashPreloader.load(
                    leiting.huren(""),
                    this@ModelDetailActivity,
                    binding.bidAdContainer
                )
            }, {
                if (isDestroyed || isFinishing) return@showModelDetailAd
                mUploadDialog = UploadBottomDialog({
                    viewModel.requestCameraPermission(
                        this@ModelDetailActivity,
                        { handleTakePicture() })
                }, {
                    viewModel.requestReadPermission(
                        this@ModelDetailActivity,
                        { goToAlbum() })
                })
                LoadingDialogUtil.dismiss()
                mUploadDialog?.show(supportFragmentManager, leiting.huren(""))
                SplashPreloader.load(
                    leiting.huren(""),
                    this@ModelDetailActivity,
                    binding.bidAdContainer
                )
                SplashPreloader.load(
                    leiting.huren(""),
                    this@ModelDetailActivity,
                    binding.bidAdContainer
                )
            })
            // Runs right after the ad step is started, not after its callbacks, so observers see
            // the tapped item at once.
            currentModel.postValue(modelItem)
            v.postDelayed({
                v.isClickable = true
            }, 1000)
        }
        dismissFace.observe(this) {
            if (it == leiting.huren("")) {
                // Allowing state loss lets the dismissal go through even after the activity's
                // state was saved.
                mFaceListDialog?.dismissAllowingStateLoss()
            }
        }
        dismissUpload.observe(this) {
            if (it == leiting.huren("")) {
                mUploadDialog?.dismissAllowingStateLoss()
            }
        }
        //预加载竞价广告
        BidAdLoader.preload(BidAdLoader.modelDetailBidAdList, this, binding.bidAdContainer)
        trackMaterialEvent(leiting.huren(""))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reset on every result, so the hot-start ad flag is back on even if the pick was
        // cancelled.
        GameApplication.bCanHotStartAd = true
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {
            // A result without a Uri is ignored; otherwise the image is copied to cache and that
            // path is passed on.
            data?.data?.let { uri ->
                val path = UriUtil.copyToCache(this@ModelDetailActivity, uri)
                goToConfirmPage(path)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because initView can finish before initRv creates the adapter.
        if (::mModelDetailAdapter.isInitialized) mModelDetailAdapter.destroyPlayer()
        mAdWorker?.kaituozhe()
    }

    override fun onPause() {
        super.onPause()
        // Players are paused while the page is hidden and started again in onResume.
        mModelDetailAdapter.pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        mModelDetailAdapter.playPlayer()
    }
}
