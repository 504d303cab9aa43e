/*
 * Extracts a video's first frame as a Bitmap from a file path. It returns null and logs when the
 * source cannot be read or decoded.
 */
package com.obraren.game.commongamenew.camera.helper

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.obraren.game.base.util.LogUtil

object VideoHelper {
    private val TAG = VideoHelper::class.java.simpleName

    fun getVideoFirstFrame(path: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            // OPTION_CLOSEST_SYNC at time 0 takes the nearest sync frame, which avoids decoding up
            // to an exact position.
            retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: RuntimeException) {
            LogUtil.logE(TAG, "no frame from $path: ${e.message}")
            null
        } finally {
            // Released in finally so the retriever's native resources are freed on both success
            // and failure.
            retriever.release()
        }
    }
}
