/*
 * Supplies a placeholder drawable filled with one of five fixed pale opaque colors, picked
 * uniformly at random on each call.
 */
package com.obraren.game.base.util

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

object CoverColorUtil {
    private val colors = intArrayOf(
        0xFFF3E5DC.toInt(),
        0xFFE3EEF6.toInt(),
        0xFFE8F3E5.toInt(),
        0xFFF5E6EE.toInt(),
        0xFFEDE7F6.toInt(),
    )

    fun getRandomDrawable(): Drawable = ColorDrawable(colors.random())
}
