/*
 * Thin wrappers over Log.e, using a fixed default tag when none is given.
 */
package com.obraren.game.base.util

import android.util.Log

object LogUtil {
    private const val TAG = "commongamenew"

    fun logE(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun logE(msg: String) {
        Log.e(TAG, msg)
    }
}
