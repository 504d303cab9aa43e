/*
 * Shows the save-model ad on the view model's scope. It picks the highest bid from the save list
 * with BidAdLoader and loads it into the activity's bid_ad_container. onDone runs on either
 * success or failure, and onShow does nothing, so the caller moves on only when the ad ends one
 * way or the other.
 */
package com.obraren.game.commongamenew.vm

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.ad.AdLoader
import com.obraren.game.commongamenew.camera.ad.BidAdLoader
import kotlinx.coroutines.launch

class PhotoResultVM : ViewModel() {

    fun showSaveAd(activity: Activity, onDone: () -> Unit) {
        viewModelScope.launch {
            val container = activity.findViewById<ViewGroup>(R.id.bid_ad_container)
            val highAd = BidAdLoader.getHighAd(BidAdLoader.saveModelBidAdList, activity, container)
            AdLoader.loadAd(highAd, activity, object : AdLoader.AdCallback {
                override fun onSuccess(ecpm: Int?) {
                    onDone()
                }

                override fun onShow(ecpm: Int?) {
                }

                override fun onFail() {
                    onDone()
                }
            })
        }
    }
}
