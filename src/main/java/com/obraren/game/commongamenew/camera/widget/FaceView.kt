/*
 * Loads a photo into the view, finds faces in it with the platform FaceDetector, and can then cut
 * a square JPEG around a single found face. setImage decodes, rotates and downsizes the file on a
 * worker thread, posts the bitmap to the view, and runs detection. It then posts the outcome back
 * to the main thread, which stores the bitmap and face and notifies the callback. getFaceImage
 * reads that stored state, so it yields a crop only after a one-face result has been delivered.
 */
package com.obraren.game.commongamenew.camera.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.media.FaceDetector
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.exifinterface.media.ExifInterface
import com.obraren.game.commongamenew.camera.data.FaceRect
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread
import kotlin.math.max
import kotlin.math.min

class FaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface FaceDetectCallback {
        fun onSuccess()
        fun onDetect(faceNum: Int)
        fun onError(code: Int, reason: String)
    }

    class FaceData(val faceRect: FaceRect)

    private val mainHandler = Handler(Looper.getMainLooper())
    private var mCallback: FaceDetectCallback? = null
    private var mBitmap: Bitmap? = null
    /**
     * Set only when detection found exactly one face; otherwise null, which makes getFaceImage
     * return no image.
     */
    private var mFace: FaceDetector.Face? = null

    fun setFaceDetectCallback(cb: FaceDetectCallback) {
        mCallback = cb
    }

    fun setImage(path: String) {
        // Clearing first means a getFaceImage call made while loading gets no crop rather than the
        // previous photo's face.
        mBitmap = null
        mFace = null
        thread {
            val bitmap = decode(path)
            mainHandler.post {
                if (bitmap == null) {
                    mCallback?.onError(3, "image unreadable")
                } else {
                    setImageBitmap(bitmap)
                }
            }
            if (bitmap == null) return@thread
            // The array length caps findFaces at MAX_FACES, so a photo with five faces reports 3
            // and still gets error 2.
            val faces = arrayOfNulls<FaceDetector.Face>(MAX_FACES)
            val faceNum = FaceDetector(bitmap.width, bitmap.height, MAX_FACES).findFaces(bitmap, faces)
            mainHandler.post {
                mBitmap = bitmap
                mFace = if (faceNum == 1) faces[0] else null
                mCallback?.onDetect(faceNum)
                when (faceNum) {
                    1 -> mCallback?.onSuccess()
                    0 -> mCallback?.onError(1, "no face")
                    else -> mCallback?.onError(2, "more than one face")
                }
            }
        }
    }

    private fun decode(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        // The bounds-only decode reads the size without pixels; an unreadable file leaves no
        // positive size and ends in error 3.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sampleSize = 1
        // Halves until the longer side fits MAX_SIZE, using integer division: 4000x3000 gives
        // 4000, 2000, then 1000, so sampleSize is 4.
        while (max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            inPreferredConfig = Bitmap.Config.RGB_565
        }
        val decoded = BitmapFactory.decodeFile(path, options) ?: return null
        val rotation = runCatching { ExifInterface(path).rotationDegrees }.getOrDefault(0)
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        val rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        // FaceDetector needs an even width and an RGB_565 bitmap
        val even = Bitmap.createBitmap(rotated, 0, 0, rotated.width and 1.inv(), rotated.height)
        return if (even.config == Bitmap.Config.RGB_565) even else even.copy(Bitmap.Config.RGB_565, false)
    }

    fun getFaceImage(callback: (String) -> Unit) {
        getFaceImage { path, _ -> callback(path) }
    }

    /**
     * Runs on the caller's thread and writes the JPEG before calling back; with no stored face it
     * calls back at once with an empty path and null.
     */
    fun getFaceImage(callback: (String, FaceData?) -> Unit) {
        val bitmap = mBitmap
        val face = mFace
        if (bitmap == null || face == null) {
            callback("", null)
            return
        }
        val mid = PointF()
        face.getMidPoint(mid)
        val eyes = face.eyesDistance()
        val faceLeft = mid.x - eyes
        val faceTop = mid.y - eyes
        val faceRight = mid.x + eyes
        // The face box reaches one eye distance up and to each side and one and a half down, so it
        // is 2.5 eye distances tall.
        val faceBottom = mid.y + eyes * 1.5f
        // The square side is 1.6 times the box height, capped by the shorter bitmap side: an eye
        // distance of 100 gives 250 * 1.6 = 400.
        val side = min(((faceBottom - faceTop) * CROP_SCALE).toInt(), min(bitmap.width, bitmap.height))
        val left = (mid.x - side / 2f).toInt().coerceIn(0, bitmap.width - side)
        // Centers the square vertically on the face box and clamps it inside the bitmap, which the
        // cap on side makes possible.
        val top = ((faceTop + faceBottom - side) / 2f).toInt().coerceIn(0, bitmap.height - side)
        val crop = Bitmap.createBitmap(bitmap, left, top, side, side)
        val file = File(context.cacheDir, "face_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { crop.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Face coordinates are shifted into the crop's space and clamped to 0..side.
        val faceRect = FaceRect(
            left = (faceLeft - left).toInt().coerceIn(0, side),
            top = (faceTop - top).toInt().coerceIn(0, side),
            right = (faceRight - left).toInt().coerceIn(0, side),
            bottom = (faceBottom - top).toInt().coerceIn(0, side)
        )
        callback(file.absolutePath, FaceData(faceRect))
    }

    companion object {
        private const val MAX_FACES = 3
        private const val MAX_SIZE = 1280
        private const val CROP_SCALE = 1.6f
    }
}
