/*
 * Builds a home screen where a ViewPager2 (vpHome) is driven by a bottom TabLayout (bottomTab)
 * with three fixed tabs: two AICreateFragment pages fed from the constructor's item list and one
 * MineFragment. Setup runs through init(), either straight from initView or, for some new users,
 * after WelcomeActivity returns a result. init builds the pages and tabs, subscribes to the shared
 * currentTab LiveData so other code can switch tabs by posting an index, and loads timer intervals
 * on the IO dispatcher. A tab listener swaps icons and text colors as the selection changes.
 */
package com.obraren.game.commongamenew.camera.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.relax.relaxbaseui.base.BaseFragment
import com.obraren.game.base.consts.GlobalConfig
import com.obraren.game.base.util.LogUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.activity.WelcomeActivity
import com.obraren.game.commongamenew.adapter.MainTabAdapter
import com.obraren.game.commongamenew.camera.config.UserConfig
import com.obraren.game.commongamenew.camera.data.HomeTabBean
import com.obraren.game.commongamenew.camera.helper.SensorHelper
import com.obraren.game.commongamenew.camera.vm.MainViewModel
import com.obraren.game.commongamenew.data.LocalDataManager
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.databinding.FragmentMainBinding
import com.obraren.game.commongamenew.leiting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainFragment(private val mMainItemList: MutableList<MainResultBean.MainItem> = mutableListOf()) :
    BaseFragment<FragmentMainBinding>(R.layout.fragment_main) {

    private val viewModel: MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    /**
     * fragList and mTabBeanList are filled in the same order, so a tab position indexes both lists
     * alike.
     */
    private val fragList = mutableListOf<BaseFragment<*>>()
    private val mTabBeanList = mutableListOf<HomeTabBean>()
    /**
     * Guards init, which both initView and onActivityResult can reach, so tabs and observers are
     * added only once.
     */
    private var mIsLoaded=false

    override fun initView() {
        BarUtils.setStatusBarVisibility(requireActivity(), true)
        BarUtils.setStatusBarColor(requireActivity(), resources.getColor(R.color.transparent, null))
        BarUtils.setStatusBarLightMode(requireActivity(), true)

        // A new user whose group matches the leiting.huren value starts at once; any other new
        // user sees WelcomeActivity first, and init waits for onActivityResult.
        if (LocalDataManager.newUser){
            if (UserConfig.getNewUserGroup()==leiting.huren("")){
                SensorHelper.trackNewUserGuide(leiting.huren(""), "")
                init()
            }else{
                startActivityForResult(
                    Intent(
                        activity,
                        WelcomeActivity::class.java
                    ),REQUEST_CODE_NEW_USER
                )
            }
        }else{
            init()
        }
    }


    private fun init(){
        if (mIsLoaded){
            return
        }
        // Set before any work so a second call returns early.
        mIsLoaded=true
        initTab(mMainItemList)
        // currentTab lives in the companion object, so a value posted from anywhere selects that
        // tab here; an out-of-range index makes getTabAt return null and nothing happens.
        currentTab.observe(this){
            setCurrentTab(it)
        }
        // Use cached timer intervals when present, otherwise request them
        lifecycleScope.launch(Dispatchers.IO) {
            // The hot launch time is always requested, while label and tab times come from the
            // cache when present; for example, a cached "15" sets mLabelInteractionSecond to 15
            // with no request, and a null value falls back to 0.
            viewModel.getHotLaunchTime()
            val labelTime = LocalDataManager.labelTime
            if (TextUtils.isEmpty(labelTime)) {
                viewModel.getLabelTime()
            } else {
                // A cached value that is not a plain integer makes toInt throw inside this
                // coroutine.
                GlobalConfig.mLabelInteractionSecond = labelTime?.toInt() ?: 0
            }
            val tabTime = LocalDataManager.tabTime
            if (TextUtils.isEmpty(tabTime)) {
                viewModel.getTabTime()
            } else {
                GlobalConfig.mTabIntervalSecond = tabTime?.toInt() ?: 0
            }
        }
    }

    private fun initTab(tabList: MutableList<MainResultBean.MainItem>) {
        // The type numbers 0, 1 and 2 pick the branch in getFragment.
        val mTabBean1 =
            HomeTabBean(0, leiting.huren(""), R.mipmap.icon_ai_tab_selected, R.mipmap.icon_ai_tab_unselect)
        val mTabBean2 =
            HomeTabBean(1, leiting.huren(""), R.mipmap.icon_tab_album_selected,R.mipmap.icon_tab_album_unselect)
        val mTabBean3 =HomeTabBean(2, leiting.huren(""), R.mipmap.icon_tab_mine_selected,R.mipmap.icon_tab_mine_unselect)

        mTabBeanList.add(mTabBean1)
        mTabBeanList.add(mTabBean2)
        mTabBeanList.add(mTabBean3)
        for (mTabBean in mTabBeanList) {
            val mainFragment=getFragment(mTabBean)
            // The cast holds for types 0 to 2; only the else branch of getFragment returns a plain
            // Fragment, and none of these tabs reaches it.
            fragList.add(mainFragment as BaseFragment<*>)
        }

        var mAdapter= MainTabAdapter(this, fragList)
        binding.vpHome.adapter = mAdapter

        // With swiping turned off, pages change only through tab selection; the page limit equals
        // the page count, which keeps all three pages alive.
        binding.vpHome.isUserInputEnabled = false
        binding.vpHome.offscreenPageLimit = fragList.size
        // The first tab starts out selected
        TabLayoutMediator(binding.bottomTab, binding.vpHome, true, false) { tab, position ->
            val bean: HomeTabBean = mTabBeanList[position]
            // Position 0 is styled as selected here because the listener below is added after
            // attach and does not see the first selection.
            tab.customView = LayoutInflater.from(requireContext()).inflate(R.layout.camera_bottom_tab, null)
            tab.customView?.findViewById<TextView>(R.id.tv_name)?.setTextColor(
                Color.parseColor(
                    leiting.huren(
                        if (position == 0) {
                            ""
                        } else {
                            ""
                        }
                    )
                )
            )
            tab.customView?.findViewById<TextView>(R.id.tv_name)?.text = bean.name
            tab.customView?.findViewById<ImageView>(R.id.iv_icon)
                ?.setImageResource(if (position == 0) bean.iconSelect else bean.iconUnselect)
        }.attach()

        // Records the page view for the first tab, which is shown at start.
        SensorHelper.trackPageView(leiting.huren(""))

        binding.bottomTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                LogUtil.logE(leiting.huren(""),leiting.huren("")+tab.position)
                // Runs on every selection change, including ones triggered through currentTab.
                viewModel.showTabFlow(activity as FragmentActivity)
                val bean: HomeTabBean = mTabBeanList[tab.position]
                tab.customView?.findViewById<TextView>(R.id.tv_name)?.setTextColor(Color.parseColor(leiting.huren("")))
                tab.customView?.findViewById<ImageView>(R.id.iv_icon)?.setImageResource(bean.iconSelect)
                // The mine tab (type 2) records no page view.
                when (bean.type) {
                    0 -> SensorHelper.trackPageView(leiting.huren(""))
                    1 -> SensorHelper.trackPageView(leiting.huren(""))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val bean: HomeTabBean = mTabBeanList[tab.position]
                tab.customView?.findViewById<TextView>(R.id.tv_name)?.setTextColor(Color.parseColor(leiting.huren("")))
                tab.customView?.findViewById<ImageView>(R.id.iv_icon)?.setImageResource(bean.iconUnselect)
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    companion object {
        /**
         * Matched in onActivityResult to resume setup after WelcomeActivity.
         */
        val REQUEST_CODE_NEW_USER = 10000
        val currentTab: MutableLiveData<Int> = MutableLiveData()
    }

    private fun setCurrentTab(index: Int) {
        binding.bottomTab.getTabAt(index)?.select()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent ?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so leaving the welcome screen in any way still builds the
        // tabs.
        if (requestCode== REQUEST_CODE_NEW_USER){
            init()
        }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle ?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Maps a tab type to its page; type 0 takes the first item's labels and type 1 the second's.
     */
    private fun getFragment(homeTabBean: HomeTabBean): Fragment {
        when (homeTabBean.type) {
            0 -> {
                // With an item list of one entry, tab 0 gets that entry's labels and tab 1 gets an
                // empty list.
                val list = if (mMainItemList.size > 0) mMainItemList[0].labels else mutableListOf()
                return AICreateFragment(list,leiting.huren(""))
            }
            1 -> {
                val list = if (mMainItemList.size > 1) mMainItemList[1].labels else mutableListOf()
                return AICreateFragment(list,leiting.huren(""))
            }
            2 -> return MineFragment()
            else -> return Fragment()
        }

    }
}
