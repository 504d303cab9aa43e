/*
 * Drives a CameraX preview and still capture for one activity. setUpCamera obtains the process
 * camera provider asynchronously, then binds a Preview and an ImageCapture to the activity's
 * lifecycle for the current lens, which is front by default. takePicture writes a JPEG to the
 * cache directory and reports its path. switchCamera flips the lens and rebinds, and releaseAll
 * unbinds everything. imageCapture is set only after a successful bind, which is how takePicture
 * knows the camera is ready.
 */
package com.obraren.game.commongamenew.camera.helper

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.obraren.game.base.util.LogUtil
import java.io.File

class CameraXController {
    private val TAG = CameraXController::class.java.simpleName
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private var lensFacing = CameraSelector.LENS_FACING_FRONT

    fun setUpCamera(activity: AppCompatActivity, previewView: PreviewView) {
        val future = ProcessCameraProvider.getInstance(activity)
        // The listener runs on the main executor, where CameraX binding must happen.
        future.addListener({
            cameraProvider = future.get()
            bindCamera(activity, previewView)
        }, ContextCompat.getMainExecutor(activity))
    }

    private fun bindCamera(activity: AppCompatActivity, previewView: PreviewView) {
        // Returns without binding if the provider has not arrived yet; the setUpCamera listener
        // binds once it does.
        val provider = cameraProvider ?: return
        val preview = Preview.Builder().build()
        preview.surfaceProvider = previewView.surfaceProvider
        val capture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
        val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        try {
            // Unbinding first clears the use cases from an earlier bind, so a rebind after
            // switchCamera starts from nothing.
            provider.unbindAll()
            provider.bindToLifecycle(activity, selector, preview, capture)
            imageCapture = capture
        } catch (e: Exception) {
            LogUtil.logE(TAG, "camera binding failed: ${e.message}")
        }
    }

    fun takePicture(context: Context, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        val capture = imageCapture
        if (capture == null) {
            onError("camera not ready")
            return
        }
        // The millisecond timestamp in the name gives each capture its own file in the cache
        // directory.
        val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        // Both callbacks run on the main executor, so onSuccess and onError can update the UI
        // directly.
        capture.takePicture(options, ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                onSuccess(file.absolutePath)
            }

            override fun onError(exception: ImageCaptureException) {
                onError(exception.message ?: "capture failed")
            }
        })
    }

    fun switchCamera(activity: AppCompatActivity, previewView: PreviewView) {
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            CameraSelector.LENS_FACING_BACK
        } else {
            CameraSelector.LENS_FACING_FRONT
        }
        // Switching before the provider has arrived starts setup again, and setup binds with the
        // new lens.
        if (cameraProvider == null) {
            setUpCamera(activity, previewView)
        } else {
            bindCamera(activity, previewView)
        }
    }

    fun releaseAll() {
        // imageCapture is cleared so takePicture reports not ready until setUpCamera or
        // switchCamera binds again.
        cameraProvider?.unbindAll()
        imageCapture = null
    }
}
