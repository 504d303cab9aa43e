/*
 * Copies a local image or video file into the shared media collection so it shows in the gallery.
 * On Android 10 and later it inserts a MediaStore row under Pictures or Movies and streams the
 * bytes into it. Before that it copies the file into the public directory and asks the media
 * scanner to index the copy.
 */
package com.obraren.game.base.util

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object GalleryUtil {
    fun saveImage(context: Context, path: String) {
        save(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/png", Environment.DIRECTORY_PICTURES)
    }

    fun saveVideo(context: Context, path: String) {
        save(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", Environment.DIRECTORY_MOVIES)
    }

    private fun save(context: Context, path: String, collection: Uri, mimeType: String, directory: String) {
        val source = File(path)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                // The display name keeps the source file name, while the MIME type comes from
                // whichever public method was called, not from the extension.
                put(MediaStore.MediaColumns.DISPLAY_NAME, source.name)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
            }
            // If the resolver refuses the insert, nothing is written and the call returns without
            // notice.
            val uri = context.contentResolver.insert(collection, values) ?: return
            context.contentResolver.openOutputStream(uri)?.use { out -> source.inputStream().use { it.copyTo(out) } }
        } else {
            val target = File(Environment.getExternalStoragePublicDirectory(directory), source.name)
            // The true flag overwrites a same-named file already in the public directory.
            source.copyTo(target, true)
            MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), arrayOf(mimeType), null)
        }
    }
}
