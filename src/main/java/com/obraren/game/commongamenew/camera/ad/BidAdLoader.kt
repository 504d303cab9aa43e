/*
 * Picks the best-paying ad position from a group of bid positions. getHighAd loads every position
 * in parallel and returns the position with the highest eCPM. For each position it uses the eCPM
 * of an ad that SplashPreloader already has ready, or else waits up to LOAD_TIMEOUT ms for a fresh
 * load. preload starts loads through SplashPreloader for positions not yet ready, so a later
 * getHighAd or AdLoader.show can reuse them.
 */
package com.obraren.game.commongamenew.camera.ad

import android.app.Activity
import android.view.ViewGroup
import com.relax.game.business.ad.AdEcpmCallback
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

object BidAdLoader {
    private const val LOAD_TIMEOUT = 3000L

    /**
     * Each group holds three positions that compete in one bid.
     */
    val modelDetailBidAdList = listOf("bid_model_detail_1", "bid_model_detail_2", "bid_model_detail_3")
    val saveModelBidAdList = listOf("bid_save_model_1", "bid_save_model_2", "bid_save_model_3")

    fun getAccelerateBidAdList() = listOf("bid_accelerate_1", "bid_accelerate_2", "bid_accelerate_3")

    fun getNewUserBidAdList() = listOf("bid_new_user_1", "bid_new_user_2", "bid_new_user_3")

    // bid ads are shown full screen by AdLoader, so they load without the container
    fun preload(list: List<String>, activity: Activity, container: ViewGroup?) {
        // Positions with a ready ad are skipped, because SplashPreloader.load drops any existing
        // entry for the position before loading again.
        list.filter { SplashPreloader.readyEcpm(it) == null }
            .forEach { SplashPreloader.load(it, activity, null) }
    }

    /**
     * Example: eCPMs of 120, null and 300 for three positions select the third position. If every
     * load fails or times out, the result is null. On a tie the earlier position wins, because
     * maxByOrNull keeps the first maximum.
     */
    suspend fun getHighAd(list: List<String>, activity: Activity, container: ViewGroup?): String? = coroutineScope {
        list.map { position -> async { position to loadEcpm(position, activity) } }
            .awaitAll()
            .mapNotNull { (position, ecpm) -> ecpm?.let { position to it } }
            .maxByOrNull { it.second }
            ?.first
    }

    private suspend fun loadEcpm(adPosition: String, activity: Activity): Int? =
        SplashPreloader.readyEcpm(adPosition) ?: withTimeoutOrNull(LOAD_TIMEOUT) {
            suspendCancellableCoroutine { continuation ->
                SplashPreloader.load(adPosition, activity, null, object : AdEcpmCallback {
                    override fun onAdEcpm(ecpm: Int?) {
                        continuation.resume(ecpm)
                    }
                })
            }
        }
}
