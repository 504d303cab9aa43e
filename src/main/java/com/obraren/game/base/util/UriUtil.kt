/*
 * Copies the content at a URI into a timestamped .jpg in the cache dir and returns its absolute
 * path, or an empty string when the stream cannot be opened.
 */
package com.obraren.game.base.util

import android.content.Context
import android.net.Uri
import java.io.File

object UriUtil {
    fun copyToCache(context: Context, uri: Uri): String {
        val file = File(context.cacheDir, "album_${System.currentTimeMillis()}.jpg")
        val input = context.contentResolver.openInputStream(uri) ?: return ""
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }
}
