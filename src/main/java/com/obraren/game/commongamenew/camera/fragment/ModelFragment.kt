/*
 * Shows the models of one label in a RecyclerView, with feed ads mixed into the list. On the first
 * resume, the view model fetches the models, builds an ad-mixed list and hands it to the adapter,
 * and then ad preloading is scheduled. While the list scrolls, Glide image requests are paused and
 * pending ad-pool loads are cancelled. When scrolling stops, both resume after a delay. initView
 * must run before the first onResume, because the adapter and ad pool are lateinit and lazyLoad
 * uses them.
 */
package com.obraren.game.commongamenew.camera.fragment

import android.content.Intent
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.relax.relaxbaseui.base.BaseFragment
import com.obraren.game.base.util.LoadingDialogUtil
import com.obraren.game.base.util.LogUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.activity.ModelDetailActivity
import com.obraren.game.commongamenew.adapter.ModelAdapter
import com.obraren.game.commongamenew.camera.ad.FeedAdPool
import com.obraren.game.commongamenew.camera.ad.SplashPreloader
import com.obraren.game.commongamenew.camera.helper.FastClickHelper
import com.obraren.game.commongamenew.camera.helper.SensorHelper
import com.obraren.game.commongamenew.camera.vm.ModelViewModel
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.data.MainResultBean.ModelItem
import com.obraren.game.commongamenew.databinding.FragmentModelBinding
import com.obraren.game.commongamenew.leiting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ModelFragment(
    private val mLabelItem: MainResultBean.LabelItem = MainResultBean.LabelItem(),
    private val pageName: String = ""
) : BaseFragment<FragmentModelBinding>(R.layout.fragment_model) {

    /**
     * Both jobs are cancelled before they are replaced, so at most one pool load and one preload
     * batch are pending at a time.
     */
    private var adLoadPoolJob: Job? = null
    private var adPreloadJob: Job? = null

    lateinit var mFeedAdPool: FeedAdPool
    /**
     * Makes lazyLoad run only once per fragment instance, not on every resume.
     */
    private var mIsLoaded = false
    private lateinit var mModelAdapter: ModelAdapter
    private val viewModel by lazy {
        ViewModelProvider(this).get(ModelViewModel::class.java)
    }
    /**
     * Holds the plain model list, which is sent to the detail screen. mAdList holds the ad-mixed
     * list that the adapter displays.
     */
    private var mModelList: MutableList<ModelItem> = ArrayList()
    private var mAdList: MutableList<ModelItem> = ArrayList()
	private val appScope = CoroutineScope(Dispatchers.Main)

    private fun canAdPreloadJob() {
        adPreloadJob?.takeIf { it.isActive }?.cancel()
    }

    private fun cancelAdPoolLoad() {
        adLoadPoolJob?.takeIf { it.isActive }?.cancel()
    }

    override fun initData() {
    }

    override fun initView() {
        mFeedAdPool = FeedAdPool(requireActivity())
        initRv()
    }

    private fun initRv() {
        // The adapter starts with the empty mAdList. lazyLoad later swaps in the loaded list
        // through setNewInstance.
        mModelAdapter = ModelAdapter(mAdList, mFeedAdPool)
        mModelAdapter.setOnItemClickListener { adapter, _, position ->
            val modelItem = adapter.getItem(position) as ModelItem
            // A rapid second tap is ignored before any tracking or navigation happens.
            if (FastClickHelper.isFastClick()) {
                return@setOnItemClickListener
            }
            // Only items of type 1 open the detail screen. Every other type is only logged.
            if (modelItem.itemType != 1) {
                LogUtil.logE(leiting.huren(""), leiting.huren(""))
            } else {
                SensorHelper.trackClick(pageName, leiting.huren("") + modelItem.apiModelId + "" + modelItem.name + "")
                Intent(requireActivity(), ModelDetailActivity::class.java).apply {
                    putExtra(leiting.huren(""), pageName)
                    putExtra(leiting.huren(""), mLabelItem.label)
                    putExtra(leiting.huren(""), modelItem)
                    putExtra(leiting.huren(""), modelItem.apiModelId)
                    // The whole model list goes along as JSON, not the ad-mixed list the adapter
                    // shows.
                    putExtra(leiting.huren(""), GsonUtils.toJson(mModelList))
                    startActivity(this)
                }
            }
        }
        binding.rvModel.adapter = mModelAdapter
        binding.rvModel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle restarts image loading and schedules a pool load. Any other state pauses
                // images and drops a pool load that has not started yet.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(this@ModelFragment).resumeRequests()
                    startAdPoolLoad()
                }else{
                    Glide.with(this@ModelFragment).pauseRequests()
                    cancelAdPoolLoad()
                }

            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (!mIsLoaded) {
            mIsLoaded = true
            lazyLoad()
        }
    }

    private fun lazyLoad() {
        lifecycleScope.launch {
			LoadingDialogUtil.show(requireContext())
            // These suspend calls run on lifecycleScope, so they are cancelled with the lifecycle
            // and cannot update a destroyed view.
            mModelList = viewModel.getModelList(mLabelItem.id)
            mAdList = viewModel.getModelADList(mModelList)
            mModelAdapter.setNewInstance(mAdList)
            mModelAdapter.notifyDataSetChanged()
            val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.view_model_not_more, null)
            // The footer is placed at index mAdList.size, after the last list entry.
            mModelAdapter.addFooterView(inflate, mAdList.size)
            LoadingDialogUtil.dismiss()
            // Asks for five feed-ad loads, which start three seconds after the list is shown.
            startAdPreloadJob(5)
            SplashPreloader.load(leiting.huren(""), requireActivity(), binding.bidAdContainer)
        }
    }

    private fun startAdPoolLoad() {
        // If scrolling starts again within the 2000 ms delay, this load is cancelled and then
        // rescheduled at the next idle.
        adLoadPoolJob?.takeIf { it.isActive }?.cancel()
        adLoadPoolJob = lifecycleScope.launch {
            delay(2000)
            mFeedAdPool.loadAll(leiting.huren(""))
        }
    }

    private fun startAdPreloadJob(jobNum: Int) {
        adPreloadJob?.takeIf { it.isActive }?.cancel()
        adPreloadJob = lifecycleScope.launch {
            delay(3000)
            // A count of zero or less launches no loads.
            if (jobNum > 0) {
                for (i in 0 until jobNum) {
                    // Checked after the delay because the fragment may have detached in the
                    // meantime.
                    if (context != null) {
                        mFeedAdPool.loadAd(leiting.huren(""))
                    }
                }
            }
        }
    }
}
