/*
 * Shows a tab strip and a ViewPager2 of ModelFragment pages, one per entry in labelList, plus a
 * tip bar for a new-user guide. Setup waits for the first onResume. lazyLoad wires the tip click,
 * then initTab builds the tabs and fills fragList, then initVP hands fragList to the pager
 * adapter, so initTab must run before initVP. Tabs and pages drive each other: selecting a tab
 * moves the pager, and a page swipe selects the matching tab. Each resume checks LocalDataManager
 * flags again to decide whether to show the tip bar.
 */
package com.obraren.game.commongamenew.camera.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.relax.relaxbaseui.base.BaseFragment
import com.obraren.game.base.util.LogUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.activity.CombineResultActivity
import com.obraren.game.commongamenew.adapter.MainTabAdapter
import com.obraren.game.commongamenew.camera.helper.SensorHelper
import com.obraren.game.commongamenew.camera.vm.AICreateViewModel
import com.obraren.game.commongamenew.data.LocalDataManager
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.databinding.FragmentAiCreateBinding
import com.obraren.game.commongamenew.leiting

/**
 * labelList gives both the tab titles and each page's data, with matching indices; pageName only
 * goes to tracking calls, logs and the pages.
 */
class AICreateFragment constructor(private val labelList: List<MainResultBean.LabelItem> = listOf(),private val pageName:String = "") : BaseFragment<FragmentAiCreateBinding>(R.layout.fragment_ai_create) {
    /**
     * Scoped to this fragment; lazy, so it is first built when a tab is selected.
     */
    private  val viewModel by lazy {
        ViewModelProvider(this).get(AICreateViewModel::class.java)
    }
    /**
     * Guards lazyLoad so tabs, pages and listeners are added once; without it, every resume would
     * append duplicate tabs and register more listeners.
     */
    private var mIsLoaded = false

    //当前选中的tab的position
    private var curTabPos:Int = 0
    /**
     * Filled by initTab in labelList order, so pager index i always matches tab i.
     */
    private var fragList = mutableListOf<BaseFragment<*>>()
    override fun initView() {
        LogUtil.logE(leiting.huren(""), leiting.huren("") + pageName)
    }

    override fun initData() {

    }

    private fun initTab() {
        // With no labels, no tabs or pages are made, and initVP still runs with an empty list;
        // this return also keeps labelList[0] below from throwing.
        if (labelList.isEmpty()) return
        for (label in labelList) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(label.label))
        }
        // The loop variable data goes unused; each page gets labelList[i] directly.
        for ((i,data) in labelList.withIndex()){
            fragList.add(ModelFragment(labelList[i],pageName))
        }
        // TabLayout selects the first tab it adds, but the selection listener is only registered
        // further down, so the first tab's selected look (bold, 20sp, heat icon shown) is set here
        // by hand.
        binding.tabLayout.getTabAt(0)?.setCustomView(R.layout.layout_tab_item)
        val tvLeft = binding.tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tv_top_item)
        tvLeft?.setText(binding.tabLayout.getTabAt(0)?.text)
        val ivLeft = binding.tabLayout.getTabAt(0)?.customView?.findViewById<ImageView>(R.id.iv_top_item)
        ivLeft?.setImageResource(R.mipmap.icon_heat)
        ivLeft?.visibility = View.VISIBLE

        val tabCount: Int = binding.tabLayout.tabCount
        // Starts at 1 to skip the already styled first tab; the rest get the unselected look: 16sp
        // and a hidden icon.
        for (i in 1 until tabCount) {
            binding.tabLayout.getTabAt(i)?.setCustomView(R.layout.layout_tab_item)
            val tvTop = binding.tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_top_item)
            if (tvTop != null) {
                tvTop.setText(binding.tabLayout.getTabAt(i)?.text)
            }
            tvTop?.setTextSize(16f)
            tvTop?.setTextColor(Color.parseColor(leiting.huren("")))
            val iv = binding.tabLayout.getTabAt(i)?.customView?.findViewById<ImageView>(R.id.iv_top_item)
            iv?.visibility = View.GONE
        }
        tvLeft?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        tvLeft?.setTextSize(20f)
        tvLeft?.setTextColor(Color.parseColor(leiting.huren("")))
        // Sent by hand for the first label, because the listener that sends it on later selections
        // is not registered yet.
        SensorHelper.trackMaterialTagView(labelList[0].label,pageName)
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps the pager in step with the tab; the pager callback then calls select() on
                // this same tab, which goes to the empty onTabReselected.
                binding.vpModel.setCurrentItem(tab.position)
                val tvTop = tab.customView?.findViewById<TextView>(R.id.tv_top_item)
                tvTop?.setSelected(true)
                tvTop?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tvTop?.setTextSize(20f)
                tvTop?.setTextColor(Color.parseColor(leiting.huren("")))

                val iv = tab.customView?.findViewById<ImageView>(R.id.iv_top_item)
                // The icon depends only on position, not on selection: tab 0 always shows it and
                // other tabs never do.
                if (tab.position == 0){
                    iv?.visibility = View.VISIBLE
                } else {
                    iv?.visibility = View.GONE
                }

                // Throws if the fragment is no longer attached to an activity.
                viewModel.showLabelFlow(activity ?: throw NullPointerException(leiting.huren("")))

                tvTop?.invalidate()
                // Indexing labelList by tab position works because tabs were added in labelList
                // order.
                val labelStr = labelList[tab.position].label
                SensorHelper.trackClick(pageName,leiting.huren("") + labelStr)
                SensorHelper.trackMaterialTagView(labelStr,pageName)
            }

            // Puts the tab back to normal weight at 16sp, the same unselected look that initTab
            // gives.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tvTop = tab.customView?.findViewById<TextView>(R.id.tv_top_item)
                tvTop?.setSelected(false)
                tvTop?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tvTop?.setTextSize(16f)
                tvTop?.setTextColor(Color.parseColor(leiting.huren("")))
                val iv = tab.customView?.findViewById<ImageView>(R.id.iv_top_item)
                if (tab.position == 0){
                    iv?.visibility = View.VISIBLE
                } else {
                    iv?.visibility = View.GONE
                }
                tvTop?.invalidate()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    private fun initVP() {
        val adapter = MainTabAdapter(this, fragList)
        binding.vpModel.adapter = adapter;
        // Keeps one page on each side of the current one alive beyond the visible page.
        binding.vpModel.setOffscreenPageLimit(1);
        binding.vpModel.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Within this file curTabPos is only written here and never read.
                curTabPos = position
                binding.tabLayout.getTabAt(position)?.select()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (!mIsLoaded){
            lazyLoad()
            mIsLoaded = true
        }
        // Runs on every resume, not only the first, because the flags it reads can change while
        // the fragment is paused; it can only show the bar, never hide it.
        setGuideBarView()
        LogUtil.logE(leiting.huren(""), leiting.huren("") + pageName)
    }

    private fun lazyLoad(){
        // The click hides the bar, sets hadClickNewUserGuide so setNewUserGuide will not show it
        // again, and opens CombineResultActivity with the video path and the integer 2 as extras.
        binding.clTip.setOnClickListener {
            SensorHelper.trackClick(pageName,leiting.huren(""))
            binding.clTip.visibility = View.GONE
            LocalDataManager.hadClickNewUserGuide = true
            val intent = Intent(requireContext(), CombineResultActivity::class.java)
            intent.putExtra(leiting.huren(""), LocalDataManager.getNewUserVideoPath())
            intent.putExtra(leiting.huren(""), 2)
            startActivity(intent)
        }
        initTab()
        initVP()
    }

    private fun setGuideBarView(){
        if (!LocalDataManager.hadWatchedNewUserAd){
            setNewUserGuide()
        }
    }

    private fun setNewUserGuide(){
        val newUserImgPath = LocalDataManager.getNewUserImgPath()
        val newUserVideoPath = LocalDataManager.getNewUserVideoPath()
        val hadClick = LocalDataManager.hadClickNewUserGuide
        // Shows the bar when at least one path is non-empty and neither flag is set; the
        // hadWatchedNewUserAd test repeats the one in setGuideBarView.
        if ((!TextUtils.isEmpty(newUserImgPath) || !TextUtils.isEmpty(newUserVideoPath)) && !hadClick && !LocalDataManager.hadWatchedNewUserAd) {
            binding.clTip.visibility = View.VISIBLE
            binding.tvTip.setText(leiting.huren(""))
            // When both paths are present, the video wins and the image is ignored.
            if (!TextUtils.isEmpty(newUserVideoPath)){
                // first frame of the video as a rounded thumbnail
                Glide.with(this)
                    .applyDefaultRequestOptions(RequestOptions().frame(0L).centerCrop())
                    .load(newUserVideoPath)
                    .placeholder(R.mipmap.icon_model_placeloader)
                    .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))
                    .into(binding.ivTip)
            }else if (!TextUtils.isEmpty(newUserImgPath)){
                // Image fallback, with the same placeholder and 6dp rounded center crop as the
                // video thumbnail.
                Glide.with(this)
                    .load(newUserImgPath)
                    .placeholder(R.mipmap.icon_model_placeloader)
                    .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(6f)))
                    .into(binding.ivTip)
            }
        }
    }

}
