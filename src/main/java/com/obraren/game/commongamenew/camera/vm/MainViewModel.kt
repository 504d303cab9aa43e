/*
 * Fetches timing values from A/B config and uses one of them to gate a tab interstitial ad.
 * getHotLaunchTime, getLabelTime and getTabTime each store the fetched string in LocalDataManager
 * and its integer value in GlobalConfig. showTabFlow shows the tab ad only when a tab interval is
 * stored and that many seconds have passed since the last closed tab ad. loadTabFlow records the
 * close time of each tab ad.
 */
package com.obraren.game.commongamenew.camera.vm

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.obraren.game.base.consts.GlobalConfig
import com.obraren.game.base.util.LogUtil
import com.obraren.game.base.util.NetUtil
import com.obraren.game.commongamenew.camera.ad.AdLoader
import com.obraren.game.commongamenew.data.LocalDataManager

class MainViewModel : ViewModel() {

    private val TAG = MainViewModel::class.java.simpleName

    private fun loadTabFlow(activity: Activity) {
        AdLoader.loadInteractionAd(activity, "interaction_tab", object : AdLoader.AdCallback {
            override fun onShow(ecpm: Int?) {

            }

            override fun onFail() {

            }

            override fun onSuccess(ecpm: Int?) {
                // Only a closed ad starts a new interval; a failed or merely shown ad leaves the
                // old time in place.
                LocalDataManager.setLastClickTab(System.currentTimeMillis())
            }

        })
    }

    fun showTabFlow(activity: FragmentActivity) {
        val tabTime = LocalDataManager.tabTime ?: ""
        // Until getTabTime has stored a value, the tab ad is never shown.
        if (TextUtils.isEmpty(tabTime)) {
            LogUtil.logE(TAG, "no tab interval yet")
            return
        }
        // With no recorded time, lastClickTab counts as 0, so the difference equals the current
        // time and the first ad passes the check.
        val diff = System.currentTimeMillis() - (LocalDataManager.lastClickTab ?: 0L)
        // Example: a tabTime of "60" needs 60000 ms, so a diff of 45000 ms returns early and a
        // diff of 61000 ms loads the ad.
        if (diff < tabTime.toLong() * 1000) {
            LogUtil.logE(TAG, "tab ad shown " + diff + "ms ago, interval " + tabTime.toLong() * 1000 + "ms")
            return
        }
        loadTabFlow(activity)
    }

    fun getHotLaunchTime() {
        val hotLaunchTime = LocalDataManager.hotLaunchTime
        // A stored non-empty value is used as it is, and no fetch is made.
        if (!hotLaunchTime.isNullOrEmpty()) {
            GlobalConfig.mHotLaunchSecond = hotLaunchTime.toInt()
            return
        }
        NetUtil.getABValue("hot_launch_time") {
            LocalDataManager.hotLaunchTime = it
            GlobalConfig.mHotLaunchSecond = it.toInt()
        }
    }

    fun getLabelTime() {
        // Unlike getHotLaunchTime, getLabelTime and getTabTime fetch on every call and overwrite
        // the stored value.
        NetUtil.getABValue("label_time") {
            LocalDataManager.labelTime = it
            GlobalConfig.mLabelInteractionSecond = it.toInt()
        }
    }

    fun getTabTime() {
        NetUtil.getABValue("tab_time") {
            LocalDataManager.tabTime = it
            GlobalConfig.mTabIntervalSecond = it.toInt()
        }
    }
}
