/*
 * Returns a plain DefaultDataSource factory for ExoPlayer, which reads file, content and HTTP URIs
 * without any caching layer.
 */
package com.obraren.game.base.util

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

object VideoUtil {
    fun getCacheFactory(context: Context): DataSource.Factory = DefaultDataSource.Factory(context)
}
