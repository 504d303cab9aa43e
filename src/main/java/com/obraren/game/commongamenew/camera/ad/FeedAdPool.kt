/*
 * Keeps up to MAX_SIZE loaded feed ads for one activity, each rendered into its own FrameLayout.
 * loadAll starts just enough loads to fill the pool, counting both queued ads and loads still in
 * flight. A successful load is appended to the queue. poll hands out the oldest loaded ad, or null
 * when none is ready.
 */
package com.obraren.game.commongamenew.camera.ad

import android.app.Activity
import android.widget.FrameLayout
import com.polestar.core.ext.AdListener
import com.polestar.core.ext.jueshi

class FeedAdPool(val activity: Activity) {

    class FeedAd(val worker: jueshi, val view: FrameLayout)

    private val ads = ArrayDeque<FeedAd>()
    /**
     * Number of loads started but not yet finished; it drops on both success and failure.
     */
    private var loading = 0

    fun loadAd(adPosition: String) {
        val view = FrameLayout(activity)
        // lateinit lets the listener refer to the worker it is passed to.
        lateinit var worker: jueshi
        worker = jueshi(activity, adPosition, view, object : AdListener {
            override fun onAdLoaded() {
                loading--
                ads.addLast(FeedAd(worker, view))
            }

            override fun onAdFailed(msg: String) {
                loading--
                worker.kaituozhe()
            }

            override fun onAdShowed() {
            }

            override fun onAdClosed() {
            }
        })
        loading++
        worker.load()
    }

    fun loadAll(adPosition: String) {
        // Example: with one ad queued and one load running, 3 - 1 - 1 = 1 new load starts. A zero
        // or negative count starts none.
        repeat(MAX_SIZE - ads.size - loading) { loadAd(adPosition) }
    }

    fun poll(): FeedAd? = ads.removeFirstOrNull()

    companion object {
        private const val MAX_SIZE = 3
    }
}
