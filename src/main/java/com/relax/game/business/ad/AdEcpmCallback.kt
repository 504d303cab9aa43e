/*
 * Callback that receives an ad's eCPM as a nullable Int.
 */
package com.relax.game.business.ad

interface AdEcpmCallback {
    fun onAdEcpm(ecpm: Int?)
}
