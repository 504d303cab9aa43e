/*
 * Robolectric tests of the template detail and making flow: video and image detail pages, the ad
 * before making, the face-list and upload dialogs, face detection and cropping, uploading and
 * combining on the local server, the result delay, saving to the album and sharing. Each test has
 * its own server from ServerRule, and answers from other threads are awaited with idleUntil or
 * onMain. In the two face tests ShadowFaceDetector replaces the platform detector and reports as
 * many faces as its static count, which each of those tests sets first. AdSdk.fail is cleared
 * after every test.
 */
package com.obraren.game.commongamenew

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.FaceDetector
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.obraren.game.base.util.FileDownloadUtil
import com.obraren.game.base.util.GalleryUtil
import com.obraren.game.base.util.ShareUtils
import com.obraren.game.base.util.UriUtil
import com.obraren.game.commongamenew.adapter.ModelDetailAdapter
import com.obraren.game.commongamenew.camera.data.FaceRect
import com.obraren.game.commongamenew.camera.dialog.FaceListDialog
import com.obraren.game.commongamenew.camera.dialog.UploadBottomDialog
import com.obraren.game.commongamenew.camera.widget.AdTipsView
import com.obraren.game.commongamenew.camera.widget.FaceView
import com.obraren.game.commongamenew.data.FaceListBean
import com.obraren.game.commongamenew.data.LocalDataManager
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.holder.ModelPlayerHolder
import com.obraren.game.commongamenew.qiniu.QiNiuManager
import com.obraren.game.commongamenew.vm.ModelDetailVM
import com.obraren.game.commongamenew.vm.PhotoResultVM
import com.obraren.game.commongamenew.vm.PhotoWaitVM
import com.polestar.core.AdSdk
import com.relax.game.data.net.RequestNetData
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Replaces android.media.FaceDetector so detection needs no native code: whatever the bitmap
 * holds, findFaces reports count faces, each centred at (100, 80) with eyes 20 pixels apart.
 */
@Implements(FaceDetector::class)
class ShadowFaceDetector {
    @RealObject
    lateinit var real: FaceDetector

    /**
     * An empty replacement constructor keeps the real one from running; its three arguments are
     * ignored.
     */
    @Implementation
    fun __constructor__(width: Int, height: Int, maxFaces: Int) {}

    @Implementation
    fun findFaces(bitmap: Bitmap, faces: Array<FaceDetector.Face?>): Int {
        // faces needs at least count slots, or this throws ArrayIndexOutOfBoundsException.
        repeat(count) {
            // Face is an inner class, so its constructor takes the enclosing detector, the real
            // object here; its private fields are then set by name.
            faces[it] = ReflectionHelpers.callConstructor(FaceDetector.Face::class.java, ClassParameter.from(FaceDetector::class.java, real))
                .apply { mapOf("mMidPointX" to 100f, "mMidPointY" to 80f, "mEyesDist" to 20f).forEach { (k, v) -> ReflectionHelpers.setField(this, k, v) } }
        }
        return count
    }

    companion object {
        /**
         * Static, so a value carries from one test to the next unless it is set again.
         */
        var count = 1
    }
}

@RunWith(RobolectricTestRunner::class)
class TemplateMakeTest {
    @get:Rule
    val server = ServerRule()

    @After
    fun reset() {
        AdSdk.fail = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * The latest dialog only while it is still showing, so this turns null once the ad is
     * dismissed.
     */
    private fun adShowing(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun tips(content: ViewGroup) = (0 until content.childCount).any { content.getChildAt(it) is AdTipsView }

    /**
     * A blank PNG of the given size; the face shadow ignores its pixels, so only the size matters.
     */
    private fun png(width: Int, height: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * Records each callback as text and waits for success or an error; a detection count comes
     * first, so a clean pass reads [faces 1, ok].
     */
    private fun faceCheck(view: FaceView, path: String): List<String> {
        val events = mutableListOf<String>()
        view.setFaceDetectCallback(object : FaceView.FaceDetectCallback {
            override fun onSuccess() { events += "ok" }
            override fun onDetect(faceNum: Int) { events += "faces $faceNum" }
            override fun onError(code: Int, reason: String) { events += "error $code" }
        })
        view.setImage(path)
        idleUntil { events.any { it == "ok" || it.startsWith("error") } }
        return events
    }

    @Test
    fun detailPagesVideoThenImage() {
        SPUtils.getInstance().clear()
        assertTrue(LocalDataManager.needSlideGuide())
        LocalDataManager.setNeedSlideGuide(false)
        assertFalse(LocalDataManager.needSlideGuide())
        val act = activity()
        val items = listOf(4 to "video", 5 to "image").map { (type, kind) ->
            MainResultBean.ModelItem().apply { itemType = type; modelType = kind; modelUrl = server.url + "files/cover_1001.png" }
        }
        // The adapter is expected to put each player it creates here; single() fails unless there
        // is exactly one.
        val players = mutableListOf<SimpleExoPlayer>()
        val rv = RecyclerView(act).apply {
            layoutManager = LinearLayoutManager(act)
            adapter = ModelDetailAdapter(items.toMutableList(), players)
        }
        act.setContentView(rv)
        idle()
        val video = rv.findViewHolderForAdapterPosition(0) as ModelPlayerHolder
        val playerView = video.getView<PlayerView>(R.id.player_view)
        assertTrue(players.single().isPlaying)
        assertSame(players.single(), playerView.player)
        assertEquals(View.GONE, video.getView<ImageView>(R.id.iv_preview).visibility)
        // Scrolling to the image page must pause that same player and take it off its view.
        rv.scrollToPosition(1)
        idle()
        assertFalse(players.single().isPlaying)
        assertNull(playerView.player)
        val image = rv.findViewHolderForAdapterPosition(1)!!
        assertFalse(image is ModelPlayerHolder)
        // The image preview loads from the server on another thread, so the test waits for a
        // drawable.
        idleUntil { image.itemView.findViewById<ImageView>(R.id.iv_preview).drawable != null }
        assertTrue(image.itemView.findViewById<ImageView>(R.id.iv_preview).drawable != null)
    }

    @Test
    fun makeButtonShowsAdThenAsksFaceList() {
        val act = activity()
        val answers = mutableListOf<String>()
        val vm = ModelDetailVM()
        AdSdk.fail = true
        // With ads failing, a callback runs at once with no dialog; the single none in answers
        // below shows it was the none callback.
        vm.showModelDetailAd(act, { answers += "list" }, { answers += "none" })
        idleUntil { answers.isNotEmpty() }
        assertNull(adShowing())
        AdSdk.fail = false
        vm.showModelDetailAd(act, { answers += "list" }, { answers += "none" })
        // A working ad shows a dialog and tips in the content frame, and no callback runs until
        // the dialog is dismissed.
        idleUntil { adShowing() != null }
        val content = act.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(tips(content))
        assertEquals(listOf("none"), answers)
        adShowing()!!.dismiss()
        idleUntil { answers.size == 2 }
        assertEquals(listOf("none", "none"), answers)
        assertFalse(tips(content))
        // the view model outlives a recreated screen: the next tips belong to the new one, none to the old
        val next = activity()
        vm.showModelDetailAd(next, { answers += "list" }, { answers += "none" })
        idleUntil { adShowing() != null }
        val nextContent = next.findViewById<ViewGroup>(android.R.id.content)
        // single() fails unless the new content holds exactly one AdTipsView, and its context must
        // be the new activity.
        assertSame(next, (0 until nextContent.childCount).map { nextContent.getChildAt(it) }.single { it is AdTipsView }.context)
    }

    @Test
    fun faceListSelectsAFaceOrAsksForTheAlbum() {
        val act = activity()
        val confirmed = mutableListOf<String>()
        val faces = listOf("u1", "u2").map { FaceListBean.FaceBean().apply { url = it } }.toMutableList()
        val dialog = FaceListDialog(faces, { confirmed += it })
        dialog.show(act.supportFragmentManager, null)
        idle()
        val root = dialog.dialog!!.window!!.decorView
        val rv = root.findViewById<RecyclerView>(R.id.rv_face_list)
        val confirm = root.findViewById<View>(R.id.tv_confirm)
        // The two faces are shown in three rows.
        assertEquals(3, rv.adapter!!.itemCount)
        // A confirm before any row is picked hands nothing over.
        confirm.performClick()
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        // After row 2 is picked, confirm hands over a list of urls, here u1 and u2.
        confirm.performClick()
        assertEquals(listOf("u1", "u2"), confirmed)
        // Tapping row 0 starts a permission request, which is expected to fail with
        // IllegalArgumentException when the looper runs it; only the start of the message is
        // matched.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val refused = assertThrows(IllegalArgumentException::class.java) { idle() }
        assertTrue(refused.message!!.startsWith("Permission request for permissions [, ]"))
    }

    @Test
    fun uploadDialogButtons() {
        val act = activity()
        val taps = mutableListOf<String>()
        val dialog = UploadBottomDialog({ taps += "camera" }, { taps += "album" })
        dialog.show(act.supportFragmentManager, null)
        idle()
        val root = dialog.dialog!!.window!!.decorView
        root.findViewById<View>(R.id.cl_take_photo).performClick()
        root.findViewById<View>(R.id.cl_album).performClick()
        assertEquals(listOf("camera", "album"), taps)
        // Close dismisses the dialog fragment, which leaves its dialog null after the looper runs.
        root.findViewById<View>(R.id.iv_close).performClick()
        idle()
        assertNull(dialog.dialog)
    }

    /**
     * Runs with the face shadow and NATIVE graphics, which gives real PNG encoding, decoding and
     * cropping for the byte and size checks.
     */
    @Test
    @Config(shadows = [ShadowFaceDetector::class])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun albumPhotoPassesFaceCheckAndIsCropped() {
        val app = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("content://media/external/images/media/7")
        val photo = png(200, 160)
        // The media URI serves the PNG bytes, and copyToCache must copy them unchanged into a
        // file.
        shadowOf(app.contentResolver).registerInputStream(uri, photo.inputStream())
        val path = UriUtil.copyToCache(app, uri)
        assertArrayEquals(photo, File(path).readBytes())
        ShadowFaceDetector.count = 1
        val view = FaceView(app)
        assertEquals(listOf("faces 1", "ok"), faceCheck(view, path))
        // From midpoint (100, 80) and eye distance 20 on the 200 by 160 photo, the crop must be 80
        // pixels wide and the face rect (20, 15, 60, 65).
        view.getFaceImage { face, data ->
            assertEquals(80, BitmapFactory.decodeFile(face).width)
            assertEquals(listOf(20, 15, 60, 65), data!!.faceRect.run { listOf(left, top, right, bottom) })
        }
    }

    /**
     * count chooses the case: 0 faces gives error 1, 2 faces error 2, and a missing file error 3
     * with no count event before it.
     */
    @Test
    @Config(shadows = [ShadowFaceDetector::class])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun faceCheckFailures() {
        val app = RuntimeEnvironment.getApplication()
        val path = File(app.cacheDir, "p.png").apply { writeBytes(png(200, 160)) }.path
        val view = FaceView(app)
        ShadowFaceDetector.count = 0
        assertEquals(listOf("faces 0", "error 1"), faceCheck(view, path))
        var cropped: String? = null
        // With no face found, the crop callback gives an empty path.
        view.getFaceImage { face -> cropped = face }
        assertEquals("", cropped)
        ShadowFaceDetector.count = 2
        assertEquals(listOf("faces 2", "error 2"), faceCheck(view, path))
        assertEquals(listOf("error 3"), faceCheck(view, "$path.missing"))
    }

    @Test
    fun waitUploadsSavesAndCombines() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "p.png").apply { writeBytes(png(120, 100)) }
        // The upload goes to the local server, whose returned URL must serve the same bytes.
        val url = onMain { QiNiuManager.uploadImageAsync(photo.path, "face_") }!!
        assertArrayEquals(photo.readBytes(), URL(url).readBytes())
        val vm = PhotoWaitVM()
        vm.saveImg(url)
        // saveImg posts the URL on another thread, so the test polls the server's face list until
        // it appears.
        idleUntil { URL(server.url + "api/faces").readText().contains(url) }
        assertTrue(URL(server.url + "api/faces").readText().contains(url))
        val start = System.currentTimeMillis()
        // Started with async rather than onMain so queueRes, 3, can be seen before the result,
        // which must take at least 3 seconds.
        val made = MainScope().async { vm.getCombineResult("1001", 1, url, null) }
        idleUntil { vm.queueRes.value != null }
        assertEquals(3, vm.queueRes.value)
        assertFalse(made.isCompleted)
        idleUntil { made.isCompleted }
        assertTrue(System.currentTimeMillis() - start >= 3000)
        val result = runBlocking { made.await() }!!
        // Template 1001 with type 1 gives an image 160 wide; 1003 with type 3 and face rect (10,
        // 10, 60, 60) gives one 90 wide.
        assertEquals(160, ImageIO.read(URL(result)).width)
        val faceOnly = onMain { vm.getCombineResult("1003", 3, url, FaceRect(10, 10, 60, 60)) }!!
        assertEquals(90, ImageIO.read(URL(faceOnly)).width)
        // An unknown template, a local path instead of an uploaded URL, and uploading where no
        // server listens each give null.
        assertNull(onMain { vm.getCombineResult("9999", 1, url, null) })
        assertNull(onMain { vm.getCombineResult("1001", 1, photo.path, null) })
        RequestNetData.setServerUrl("http://127.0.0.1:1/")
        assertNull(onMain { QiNiuManager.uploadImageAsync(photo.path, "face_") })
    }

    @Test
    fun resultDelayComesFromAb() {
        // Emptying the static first lets the wait end when the answer arrives; the value 3 is kept
        // both there and as the delay time.
        PhotoWaitVM.mResultBtn = ""
        PhotoWaitVM().getResultAB()
        idleUntil { PhotoWaitVM.mResultBtn.isNotEmpty() }
        assertEquals("3", PhotoWaitVM.mResultBtn)
        assertEquals("3", LocalDataManager.getDelayTime())
    }

    @Test
    fun saveAfterAdDownloadsIntoAlbum() {
        val act = activity()
        var done = 0
        AdSdk.fail = true
        // With ads failing, the save callback runs without any dialog.
        PhotoResultVM().showSaveAd(act) { done++ }
        idleUntil { done == 1 }
        assertNull(adShowing())
        AdSdk.fail = false
        PhotoResultVM().showSaveAd(act) { done++ }
        idleUntil { adShowing() != null }
        // While the ad shows, the callback has not run again; dismissing the ad runs it a second
        // time.
        assertEquals(1, done)
        adShowing()!!.dismiss()
        idleUntil { done == 2 }
        assertEquals(2, done)

        val downloads = mutableListOf<File?>()
        val target = File(act.getExternalFilesDir(null), "r.png").path
        FileDownloadUtil.download(server.url + "files/cover_1001.png", target) { downloads += it }
        // The missing file reports null, so exactly one of the two downloads yields a file.
        FileDownloadUtil.download(server.url + "files/none.png", "$target.2") { downloads += it }
        idleUntil { downloads.size == 2 }
        val file = downloads.single { it != null }!!
        assertArrayEquals(URL(server.url + "files/cover_1001.png").readBytes(), file.readBytes())
        val resolver = shadowOf(act.contentResolver)
        val album = ByteArrayOutputStream()
        // The shadow resolver numbers the next insert 1, so the row URI ends in /1 and its output
        // stream writes into album.
        resolver.setNextDatabaseIdForInserts(0)
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        GalleryUtil.saveImage(act, file.path)
        // Exactly one insert, into external images as image/png, must carry the downloaded bytes.
        val insert = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertArrayEquals(file.readBytes(), album.toByteArray())
    }

    @Test
    fun shareSendsTheFileToEachApp() {
        val act = activity()
        val path = File(act.cacheDir, "s.png").apply { writeBytes(byteArrayOf(1)) }.path
        val started = shadowOf(RuntimeEnvironment.getApplication())
        ShareUtils.shareImageToWechat(act, path, "")
        assertNull(started.nextStartedActivity)
        val targets = listOf<Triple<(Activity, String, String) -> Unit, String, String>>(
            Triple(ShareUtils::shareImageToWechat, "com.tencent.mm", "image/*"),
            Triple(ShareUtils::shareVideoToPYQs, "com.tencent.mm/.ui.tools.ShareToTimeLineUI", "video/*"),
            Triple(ShareUtils::shareImageToDouYin, "com.ss.android.ugc.aweme", "image/*"),
            Triple(ShareUtils::shareImageToKuaiShou, "com.smile.gifmaker", "image/*"),
        )
        // Installing the three packages lets each share method find its app.
        for (pkg in listOf("com.tencent.mm", "com.ss.android.ugc.aweme", "com.smile.gifmaker")) {
            shadowOf(act.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg }
            })
        }
        for ((share, to, type) in targets) {
            share(act, path, "")
            val intent = started.nextStartedActivity
            assertEquals(Intent.ACTION_SEND, intent.action)
            // The timeline share names a component and the others only a package, so the component
            // is checked first.
            assertEquals(to, intent.component?.flattenToShortString() ?: intent.`package`)
            assertEquals(type, intent.type)
            // The file goes out as a content URI from the app's file provider, not as a file path.
            assertEquals(
                "content://com.obraren.game.commongamenew.fileprovider/cache/s.png",
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()
            )
        }
    }
}
