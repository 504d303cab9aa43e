/*
 * Holder for a feed-ad row. bindData stores the item and its position label. handleAd fills the
 * row's container with a ready ad polled from the shared FeedAdPool. When the pool has none, it
 * builds a worker from the item's ad position and shows it once it loads. The worker in use is
 * kept so that the next handleAd or onDestroy can call kaituozhe on it.
 */
package com.obraren.game.commongamenew.holder

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.game.base.util.LogUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.camera.ad.FeedAdPool
import com.obraren.game.commongamenew.data.MainResultBean
import com.polestar.core.ext.AdListener
import com.polestar.core.ext.jueshi

class ModelHolder(view: View, private val feedAdPool: FeedAdPool) : BaseViewHolder(view) {
    private val TAG = ModelHolder::class.java.simpleName
    private var mItem: MainResultBean.ModelItem? = null
    private var mPosition = ""
    private var mAdWorker: jueshi? = null

    fun bindData(item: MainResultBean.ModelItem, position: String) {
        mItem = item
        mPosition = position
    }

    fun handleAd() {
        val container = getView<ViewGroup>(R.id.fl_container)
        val activity = feedAdPool.activity
        // kaituozhe runs on the previous worker and the container is emptied before each fill, so
        // a reused row holds only the new ad.
        mAdWorker?.kaituozhe()
        container.removeAllViews()
        val feedAd = feedAdPool.poll()
        if (feedAd != null) {
            container.addView(feedAd.view)
            mAdWorker = feedAd.worker
            feedAd.worker.show(activity)
            return
        }
        // Without a bound item there is no ad position to load, so the row stays empty.
        val item = mItem ?: return
        // lateinit lets the listener's onAdLoaded call show on the same worker the listener is
        // passed to.
        lateinit var worker: jueshi
        worker = jueshi(activity, item.adPos, container, object : AdListener {
            override fun onAdLoaded() {
                worker.show(activity)
            }

            override fun onAdFailed(msg: String) {
                LogUtil.logE(TAG, "feed ad at $mPosition failed: $msg")
            }

            override fun onAdShowed() {
            }

            override fun onAdClosed() {
            }
        })
        mAdWorker = worker
        worker.load()
    }

    fun onDestroy() {
        mAdWorker?.kaituozhe()
        mAdWorker = null
    }
}
