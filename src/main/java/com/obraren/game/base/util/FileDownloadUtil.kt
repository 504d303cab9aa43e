/*
 * Downloads a URL into a file on a new background thread and hands the file, or null, to the
 * callback on the main thread. A non-200 response or an IOException yields null, and the
 * connection is disconnected on both the success and the non-200 path.
 */
package com.obraren.game.base.util

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

object FileDownloadUtil {
    fun download(url: String, path: String, callback: (File?) -> Unit) {
        thread {
            val file = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        File(path).also { target ->
                            target.parentFile?.mkdirs()
                            // Parent directories are created first, and any existing file at path
                            // is overwritten.
                            connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
                        }
                    } else {
                        null
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                LogUtil.logE("FileDownloadUtil", "download failed: $e")
                null
            }
            // Posting to the main looper lets the callback touch views directly.
            Handler(Looper.getMainLooper()).post { callback(file) }
        }
    }
}
