/*
 * Shows full-screen ads for a named ad position and reports the outcome through AdCallback. show
 * first tries to take an ad that SplashPreloader already has ready and displays it at once.
 * Otherwise it creates a new jueshi worker, and its ShowListener displays the ad when loading
 * finishes. ShowListener relays failure, display and close events to the optional callback.
 */
package com.obraren.game.commongamenew.camera.ad

import android.app.Activity
import com.obraren.game.base.util.LogUtil
import com.polestar.core.ext.AdListener
import com.polestar.core.ext.jueshi

object AdLoader {
    private val TAG = AdLoader::class.java.simpleName

    interface AdCallback {
        fun onSuccess(ecpm: Int?)
        fun onShow(ecpm: Int?)
        fun onFail()
    }

    private class ShowListener(
        private val adPosition: String,
        private val activity: Activity,
        private val callback: AdCallback?
    ) : AdListener {
        /**
         * Assigned in show before show or load is called on the worker.
         */
        lateinit var worker: jueshi

        override fun onAdLoaded() {
            worker.show(activity)
        }

        override fun onAdFailed(msg: String) {
            LogUtil.logE(TAG, "ad $adPosition failed: $msg")
            worker.kaituozhe()
            callback?.onFail()
        }

        override fun onAdShowed() {
            callback?.onShow(worker.ecpm)
        }

        override fun onAdClosed() {
            // ecpm is read before kaituozhe is called, so onSuccess gets the value the worker held
            // when the ad closed.
            val ecpm = worker.ecpm
            worker.kaituozhe()
            callback?.onSuccess(ecpm)
        }
    }

    fun loadAd(adPosition: String?, activity: Activity, callback: AdCallback) {
        // A null position fails at once through the callback, and no worker is created.
        if (adPosition == null) {
            callback.onFail()
            return
        }
        show(adPosition, activity, callback)
    }

    /**
     * Unlike loadAd, this entry point needs a non-null position and makes the callback optional.
     */
    fun loadInteractionAd(activity: Activity, adPosition: String, callback: AdCallback? = null) {
        show(adPosition, activity, callback)
    }

    private fun show(adPosition: String, activity: Activity, callback: AdCallback?) {
        val listener = ShowListener(adPosition, activity, callback)
        // takeFullScreen returns a worker only if one is ready and was loaded without a container.
        // It also routes that worker's later events to this listener.
        val preloaded = SplashPreloader.takeFullScreen(adPosition, listener)
        if (preloaded != null) {
            listener.worker = preloaded
            preloaded.show(activity)
        } else {
            listener.worker = jueshi(activity, adPosition, null, listener)
            listener.worker.load()
        }
    }
}
