/*
 * Robolectric tests for the guide flow against the server rule. They cover uploading a photo and
 * combining it with the guide template, face detection on a plain photo, the null results of
 * failed uploads and combines, and the new-user bid ad, which should play the highest bid or fail.
 */
package com.obraren.game.commongamenew

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.obraren.game.commongamenew.activity.WelcomeActivity
import com.obraren.game.commongamenew.camera.ad.AdLoader
import com.obraren.game.commongamenew.camera.ad.BidAdLoader
import com.obraren.game.commongamenew.camera.ad.SplashPreloader
import com.obraren.game.commongamenew.camera.widget.FaceView
import com.obraren.game.commongamenew.qiniu.QiNiuManager
import com.obraren.game.commongamenew.vm.PhotoWaitVM
import com.polestar.core.AdSdk
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GuideTest {
    @get:Rule
    val server = ServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes a 64 by 64 all-white PNG to the cache directory on each call, replacing the previous
     * one. It serves as an image with nothing to detect.
     */
    private fun photo() = File(app.cacheDir, "photo.png").apply {
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun guidePhotoIsUploadedAndCombinedWithTheGuideTemplate() {
        val vm = PhotoWaitVM()
        val image = onMain { QiNiuManager.uploadImageAsync(photo().path, "guide_") }!!
        // The upload URL is the server URL plus "files/" plus the prefix, as uploadImageAsync
        // builds it.
        assertTrue(image.startsWith(server.url + "files/guide_"))
        val url = onMain { vm.getCombineResult(WelcomeActivity.ID_MODEL, 2, image, null) }!!
        // The test expects the queue time posted before polling to be 5.
        assertEquals(5, vm.queueRes.value)
        assertTrue(url.endsWith(".mp4"))
        val bytes = URL(url).readBytes()
        // Reads the result back and expects it to decode as an image 104 pixels wide.
        assertEquals(104, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
    }

    @Test
    fun photoWithoutFaceStopsAtTheConfirmScreen() {
        val view = FaceView(app)
        var error: Int? = null
        view.setFaceDetectCallback(object : FaceView.FaceDetectCallback {
            override fun onSuccess() {}
            override fun onDetect(faceNum: Int) {}
            override fun onError(code: Int, reason: String) { error = code }
        })
        view.setImage(photo().path)
        idleUntil { error != null }
        // On the white photo, onError must report code 1, and getFaceImage then hands back an
        // empty string.
        assertEquals(1, error)
        var face: String? = null
        view.getFaceImage { face = it }
        assertEquals("", face)
    }

    @Test
    fun failedUploadOrCombineGivesNoResult() {
        val vm = PhotoWaitVM()
        // A file that does not exist makes the upload return null.
        assertNull(onMain { QiNiuManager.uploadImageAsync(File(app.cacheDir, "none.jpg").path, "guide_") })
        val image = onMain { QiNiuManager.uploadImageAsync(photo().path, "guide_") }!!
        // An unknown template and a missing image each make getCombineResult return null. queueRes
        // stays unset, so neither call got as far as posting a queue time.
        assertNull(onMain { vm.getCombineResult("9999", 1, image, null) })
        assertNull(onMain { vm.getCombineResult(WelcomeActivity.ID_MODEL, 2, server.url + "files/none.jpg", null) })
        assertNull(vm.queueRes.value)
    }

    @Test
    fun newUserAdPlaysTheHighestBidOrFails() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = BidAdLoader.getNewUserBidAdList()
        var ecpms = listOf<Int?>()
        var shown: Int? = null
        var watched: Int? = null
        var failed = false
        val callback = object : AdLoader.AdCallback {
            override fun onSuccess(ecpm: Int?) { watched = ecpm }
            override fun onShow(ecpm: Int?) { shown = ecpm }
            override fun onFail() { failed = true }
        }
        // With AdSdk.fail set, getHighAd must give null and loadAd must report onFail. The finally
        // resets the flag so the second half bids normally.
        AdSdk.fail = true
        try {
            assertNull(onMain { BidAdLoader.getHighAd(list, activity, null).also { AdLoader.loadAd(it, activity, callback) } })
            assertTrue(failed)
        } finally {
            AdSdk.fail = false
        }
        val best = onMain {
            BidAdLoader.getHighAd(list, activity, null).also {
                // Reads each position's ready eCPM after bidding, so the expected winner is the
                // list entry with the highest value.
                ecpms = list.map { p -> SplashPreloader.readyEcpm(p) }
                AdLoader.loadAd(it, activity, callback)
            }
        }
        assertEquals(list[ecpms.indexOf(ecpms.maxOf { it!! })], best)
        assertEquals(ecpms.maxOf { it!! }, shown)
        // onSuccess has not run while the ad dialog is open. Dismissing the latest dialog lets it
        // fire with the same eCPM that onShow got.
        assertNull(watched)
        ShadowDialog.getLatestDialog().dismiss()
        idleUntil { watched != null }
        assertEquals(shown, watched)
    }
}
