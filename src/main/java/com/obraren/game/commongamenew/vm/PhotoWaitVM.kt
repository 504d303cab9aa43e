/*
 * Backs the waiting screen while a photo is combined with a template. getCombineResult posts the
 * job, publishes its queue time to queueRes, then polls each second until a result URL arrives.
 * The private request turns each NetUtil callback into a suspended CombineBean. Other helpers
 * store the result_delay AB value, save a face URL to the server, and show the accelerate ad.
 */
package com.obraren.game.commongamenew.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.obraren.game.base.util.LogUtil
import com.obraren.game.base.util.NetUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.ad.AdLoader
import com.obraren.game.commongamenew.camera.ad.BidAdLoader
import com.obraren.game.commongamenew.camera.data.FaceRect
import com.obraren.game.commongamenew.data.CombineBean
import com.obraren.game.commongamenew.data.LocalDataManager
import com.relax.game.data.callback.DataCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class PhotoWaitVM : ViewModel() {

    companion object {
        private val TAG = PhotoWaitVM::class.java.simpleName

        /**
         * Held in the companion, so every PhotoWaitVM instance sees the last value fetched by
         * getResultAB.
         */
        var mResultBtn: String = ""
    }

    /**
     * Stays unset when the first request gives no bean, because getCombineResult returns before
     * posting.
     */
    val queueRes = MutableLiveData<Int>()

    fun getResultAB() {
        NetUtil.getABValue("result_delay") {
            mResultBtn = it
            LocalDataManager.setDelayTime(it)
        }
    }

    fun saveImg(url: String) {
        NetUtil.postLuwanRequest("api/faces", JSONObject().put("url", url), object : DataCallback {
            override fun callback(jsonObject: JSONObject) {
                LogUtil.logE(TAG, "save face $url: $jsonObject")
            }
        })
    }

    fun showAccelerateAd(activity: Activity, onSuccess: () -> Unit, onFail: () -> Unit) {
        viewModelScope.launch {
            val adPosition = BidAdLoader.getHighAd(
                BidAdLoader.getAccelerateBidAdList(),
                activity,
                activity.findViewById(R.id.bid_ad_container)
            )
            // onShow is ignored, so the caller hears only success or failure.
            AdLoader.loadAd(adPosition, activity, object : AdLoader.AdCallback {
                override fun onSuccess(ecpm: Int?) {
                    onSuccess.invoke()
                }

                override fun onShow(ecpm: Int?) {
                }

                override fun onFail() {
                    onFail.invoke()
                }
            })
        }
    }

    /** Posts the queue time as soon as the server takes the photo, then asks for the result until it is made. */
    suspend fun getCombineResult(templateId: String, apiType: Int, image: String, faceRect: FaceRect?): String? {
        // When faceRect is null, JSONObject.put removes the key, so the request carries no
        // faceRect field at all.
        val params = JSONObject()
            .put("templateId", templateId)
            .put("apiType", apiType)
            .put("image", image)
            .put("faceRect", faceRect?.let { JSONObject(GsonUtils.toJson(it)) })
        val queued = request("api/combine", params, true) ?: return null
        // postValue hands the value to the main thread, so observers may receive it after this
        // line returns.
        queueRes.postValue(queued.queueTime)
        while (true) {
            // Waits one second between polls. delay is also the point where cancelling the scope
            // stops the loop.
            delay(1000)
            // A poll that yields no bean ends the whole call with null rather than retrying. An
            // empty url means the result is not ready, so the loop asks again with the same queued
            // id.
            val result = request("api/combine/result", JSONObject().put("id", queued.id), false) ?: return null
            if (result.url.isNotEmpty()) return result.url
        }
    }

    private suspend fun request(path: String, params: JSONObject, post: Boolean): CombineBean? =
        suspendCancellableCoroutine { continuation ->
            val callback = DataCallback { continuation.resume(NetUtil.data(it, CombineBean::class.java)) }
            if (post) NetUtil.postLuwanRequest(path, params, callback) else NetUtil.getLuwanRequest(path, params, callback)
        }
}
