/*
 * Debounces taps across the whole app with one shared timestamp. A call within 500 ms of the last
 * accepted call returns true and leaves the timestamp unchanged, so taps are accepted again only
 * once 500 ms have passed since the last accepted one.
 */
package com.obraren.game.commongamenew.camera.helper

object FastClickHelper {
    private const val MIN_INTERVAL = 500L
    private var lastClickTime = 0L

    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < MIN_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}
