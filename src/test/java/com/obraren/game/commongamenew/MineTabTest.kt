/*
 * Robolectric tests for the mine tab and nearby screens against the server rule. They cover
 * MineViewModel's face list and face save, the permission requests, the production and collection
 * adapters, and GameWebActivity's URL extra and back handling. Helpers lay a RecyclerView out at a
 * fixed size so its holders exist. They then read the Glide request stored on an ImageView to see
 * what it was asked to load.
 */
package com.obraren.game.commongamenew

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.obraren.game.commongamenew.adapter.CollectionAdapter
import com.obraren.game.commongamenew.adapter.ProductionAdapter
import com.obraren.game.commongamenew.camera.vm.MineViewModel
import com.obraren.game.commongamenew.data.CombineBean
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.vm.ModelDetailVM
import com.relax.game.business.activity.GameWebActivity
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @get:Rule val server = ServerRule()

    /**
     * A getter, so each use fetches the current application instead of keeping one reference.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Measures and lays out at 1080 by 5000 pixels, which binds every row so
     * findViewHolderForAdapterPosition finds it.
     */
    private fun bind(adapter: RecyclerView.Adapter<*>) = RecyclerView(app).apply {
        layoutManager = LinearLayoutManager(app)
        this.adapter = adapter
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
    }

    /**
     * Fails with a null pointer if the row at that position has no holder.
     */
    private fun RecyclerView.image(position: Int, id: Int): ImageView =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    /**
     * Takes the request Glide stored on the view and reads the named private field by reflection.
     * The default field, model, holds what was passed to load.
     */
    private fun ImageView.glide(field: String = "model"): Any? =
        DrawableImageViewTarget(this).request!!.let { r -> r.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(r) }

    @Test
    fun faceListAndSaveReadNoAnswerWithHiddenKeys() {
        val vm = MineViewModel()
        var faces: List<*>? = null
        vm.viewModelScope.launch { faces = vm.getFaceList() }
        idleUntil { faces != null }
        // getFaceList must finish with an empty list here.
        assertEquals(emptyList<Any>(), faces)

        ShadowLog.clear()
        vm.saveImg("${server.url}files/work_3.png")
        // Waits until a log line appears under the queried tag. saveStatus must stay null, while
        // the server's face list grows to one entry.
        idleUntil { ShadowLog.getLogsForTag("").isNotEmpty() }
        assertTrue(ShadowLog.getLogsForTag("").isNotEmpty())
        assertNull(vm.saveStatus.value)
        assertEquals(1, JSONObject(URL("${server.url}api/faces").readText()).getJSONArray("list").length())
    }

    @Test
    fun permissionRequestsStopAtEmptyPermissionNames() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        var granted = false
        val requests = listOf<(AppCompatActivity) -> Unit>(
            { MineViewModel().requestReadPermission(it) { granted = true } },
            { ModelDetailVM().requestCameraPermission(it) { granted = true } })
        for (request in requests) {
            request(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
            // Running the looper must throw IllegalArgumentException with that message ending for
            // each request. The grant callback must never run.
            val e = assertThrows(IllegalArgumentException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
            assertTrue(e.message, e.message!!.endsWith("must not contain null or empty values"))
        }
        assertFalse(granted)
    }

    @Test
    fun productionAdapterShowsEachWorkState() {
        // Three works with statuses 1, 2 and 3, each with a cover URL and a fused URL on the
        // server.
        val works = (1..3).map { CombineBean.Work().apply { wordsStatus = it; coverImageUrl = "${server.url}files/work_$it.png"; fusedUrl = "${server.url}files/fused_$it.png" } }
        val rv = bind(ProductionAdapter(mutableListOf()).apply { setList(works) })
        // Status 1 shows the making icon and status 2 the lock icon, both over the cover. Status 3
        // hides the icon and shows the fused image instead.
        for ((position, icon) in listOf(R.mipmap.icon_making_default, R.mipmap.icon_lock).withIndex()) {
            val making = rv.image(position, R.id.iv_making)
            assertEquals(View.VISIBLE, making.visibility)
            assertEquals(icon, making.glide())
            assertEquals(works[position].coverImageUrl, rv.image(position, R.id.iv_production).glide())
        }
        assertEquals(View.GONE, rv.image(2, R.id.iv_making).visibility)
        assertEquals(works[2].fusedUrl, rv.image(2, R.id.iv_production).glide())
    }

    @Test
    fun collectionAdapterLoadsEveryCoverAsGifWithHiddenSuffix() {
        val item = MainResultBean.ModelItem().apply { apiModelId = "1002"; coverImageUrl = "${server.url}files/cover_1002.png" }
        val cover = bind(CollectionAdapter(mutableListOf()).apply { setList(listOf(item)) }).image(0, R.id.iv_collection)
        assertEquals(item.coverImageUrl, cover.glide())
        // transcodeClass being GifDrawable means the cover is requested as a GIF even though its
        // URL ends in .png.
        assertEquals(GifDrawable::class.java, cover.glide("transcodeClass"))
    }

    @Test
    fun webPageLoadsUrlFromExtraAndBackGoesBackThenCloses() {
        val url = "${server.url}privacy.html"
        val controller = Robolectric.buildActivity(GameWebActivity::class.java,
            Intent(app, GameWebActivity::class.java).putExtra(leiting.huren(""), url)).setup()
        val activity = controller.get()
        val web = shadowOf(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView)
        assertEquals(url, web.lastLoadedUrl)
        // With history, back calls goBack once and the activity stays open. Without history, back
        // finishes the activity.
        web.setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)
        web.setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
