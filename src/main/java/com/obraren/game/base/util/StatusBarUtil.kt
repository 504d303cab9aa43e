/*
 * Makes the status bar transparent, and when light is true sets light mode, which gives dark
 * icons.
 */
package com.obraren.game.base.util

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

object StatusBarUtil {
    fun setTransparent(activity: Activity, light: Boolean) {
        BarUtils.transparentStatusBar(activity)
        BarUtils.setStatusBarLightMode(activity, light)
    }
}
