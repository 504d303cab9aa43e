/*
 * Shows an interaction ad at most once per cooldown window. showLabelFlow compares the time since
 * the last successful load with the cooldown stored in LocalDataManager. It calls loadLabelFlow
 * only once the window has passed, and a successful load stores a new time, which restarts the
 * window.
 */
package com.obraren.game.commongamenew.camera.vm

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.ViewModel

import com.obraren.game.base.util.LogUtil
import com.obraren.game.commongamenew.camera.ad.AdLoader
import com.obraren.game.commongamenew.data.LocalDataManager
import com.obraren.game.commongamenew.leiting

class AICreateViewModel : ViewModel() {

    private fun loadLabelFlow(activity: Activity) {
        AdLoader.loadInteractionAd(activity, leiting.huren(""), object : AdLoader.AdCallback {
            override fun onShow(ecpm: Int?) {

            }

            override fun onFail() {

            }

            // Only success records the time, so after a failed load the next showLabelFlow call
            // can try again at once.
            override fun onSuccess(ecpm: Int?) {
                LocalDataManager.setLastClickLabel(System.currentTimeMillis())
            }

        })
    }

    fun showLabelFlow(activity: Activity) {
        val labelTime = LocalDataManager.labelTime ?: ""
        // With no cooldown configured, the ad is never loaded at all.
        if (TextUtils.isEmpty(labelTime)) {
            LogUtil.logE(leiting.huren(""), leiting.huren(""))
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // With no stored time, diff is the whole epoch time, so the first call passes the check.
        val lastClickLabel = LocalDataManager.lastClickLabel ?: 0L
        val diff = currentTimeMillis - lastClickLabel
        // labelTime is given in seconds, the elapsed time in milliseconds
        if (diff < labelTime.toLong() * 1000) {
            // Example: labelTime "30" with a last success 10 s ago gives diff 10000 < 30000, so
            // nothing loads. labelTime must hold a whole number, because toLong throws otherwise.
            LogUtil.logE(leiting.huren(""), leiting.huren("") + diff + leiting.huren("") + labelTime.toLong() * 1000 + leiting.huren(""))
            return
        }
        LogUtil.logE(leiting.huren(""), leiting.huren("") + diff + leiting.huren("") + labelTime.toLong() * 1000 + leiting.huren(""))
        loadLabelFlow(activity)
    }
}
