/*
 * Holds at most one preloaded ad per position, keyed by position name. load discards any earlier
 * entry for that position, creates a jueshi worker with a Preload listener and starts it; the
 * optional callback receives the eCPM on load, or null on failure. takeReady removes an entry only
 * once its worker is ready, so a taken ad cannot be handed out twice. Both show and takeFullScreen
 * use takeReady, and takeFullScreen also redirects the worker's later events to the caller's
 * listener.
 */
package com.obraren.game.commongamenew.camera.ad

import android.app.Activity
import android.view.ViewGroup
import com.polestar.core.ext.AdListener
import com.polestar.core.ext.jueshi
import com.relax.game.business.ad.AdEcpmCallback

object SplashPreloader {

    private class Preload(val container: ViewGroup?, private val callback: AdEcpmCallback?) : AdListener {
        lateinit var worker: jueshi
        var listener: AdListener? = null

        override fun onAdLoaded() {
            callback?.onAdEcpm(worker.ecpm)
        }

        override fun onAdFailed(msg: String) {
            val listener = listener
            // After a full-screen hand-off, failures go to the new owner's listener. Before that,
            // a failure reports a null eCPM to the load callback.
            if (listener != null) listener.onAdFailed(msg) else callback?.onAdEcpm(null)
        }

        override fun onAdShowed() {
            listener?.onAdShowed()
        }

        override fun onAdClosed() {
            listener?.onAdClosed()
        }
    }

    private val preloads = HashMap<String, Preload>()

    fun load(adPosition: String, activity: Activity, container: ViewGroup?, callback: AdEcpmCallback? = null) {
        preloads.remove(adPosition)?.worker?.kaituozhe()
        val preload = Preload(container, callback)
        preload.worker = jueshi(activity, adPosition, container, preload)
        preloads[adPosition] = preload
        preload.worker.load()
    }

    fun show(adPosition: String, activity: Activity, container: ViewGroup?): jueshi? =
        takeReady(adPosition, false)?.worker?.also { it.show(activity) }

    /**
     * Returns null both when nothing is loaded and when the ad is still loading, so callers treat
     * either case as not ready.
     */
    fun readyEcpm(adPosition: String): Int? =
        preloads[adPosition]?.worker?.takeIf { it.isReady }?.ecpm

    fun takeFullScreen(adPosition: String, listener: AdListener): jueshi? =
        takeReady(adPosition, true)?.also { it.listener = listener }?.worker

    private fun takeReady(adPosition: String, fullScreen: Boolean): Preload? {
        val preload = preloads[adPosition] ?: return null
        // A full-screen request refuses ads that were loaded into a container, while show accepts
        // either kind.
        if (!preload.worker.isReady || (fullScreen && preload.container != null)) return null
        return preloads.remove(adPosition)
    }
}
