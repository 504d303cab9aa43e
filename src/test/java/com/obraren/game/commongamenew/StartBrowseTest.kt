/*
 * Robolectric tests of launching, tab and label ads, the template grid with feed ads, the new-user
 * group and hot-start splash ads, each run against its own local server from ServerRule. Answers
 * that come back on other threads are awaited with idleUntil or onMain. Preferences are cleared
 * before each test, and the @After method puts back the GlobalConfig, GameApplication and AdSdk
 * statics that tests change.
 */
package com.obraren.game.commongamenew

import android.graphics.drawable.ColorDrawable
import android.os.Looper.getMainLooper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.obraren.game.base.consts.GlobalConfig
import com.obraren.game.base.util.NetUtil
import com.obraren.game.commongamenew.activity.BidSplashActivity
import com.obraren.game.commongamenew.adapter.ModelAdapter
import com.obraren.game.commongamenew.camera.ad.FeedAdPool
import com.obraren.game.commongamenew.camera.config.UserConfig
import com.obraren.game.commongamenew.camera.fragment.AICreateFragment
import com.obraren.game.commongamenew.camera.fragment.MainFragment
import com.obraren.game.commongamenew.camera.fragment.ModelFragment
import com.obraren.game.commongamenew.camera.vm.AICreateViewModel
import com.obraren.game.commongamenew.camera.vm.LaunchViewModel
import com.obraren.game.commongamenew.camera.vm.MainViewModel
import com.obraren.game.commongamenew.camera.vm.ModelViewModel
import com.obraren.game.commongamenew.data.LocalDataManager
import com.obraren.game.commongamenew.data.MainResultBean
import com.obraren.game.commongamenew.holder.ModelHolder
import com.polestar.core.AdSdk
import com.relax.game.data.callback.DataCallback
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartBrowseTest {
    @get:Rule val server = ServerRule()

    @Before fun clear() = SPUtils.getInstance().clear()

    /**
     * Resets four statics to 0, 0, true and false, so an interval or a failing ad SDK set by one
     * test does not reach the next.
     */
    @After fun reset() {
        GlobalConfig.mFlowInterval = 0
        GlobalConfig.mHotLaunchSecond = 0
        GameApplication.bCanHotStartAd = true
        AdSdk.fail = false
    }

    private fun idle() = shadowOf(getMainLooper()).idle()
    /**
     * ShadowDialog keeps every dialog shown in the test, so the difference between two readings
     * counts the ads shown in between.
     */
    private fun shown() = ShadowDialog.getShownDialogs().size
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Waits until the callback has parsed the data field; with no answer within idleUntil's ten
     * seconds, models stays null and the !! fails.
     */
    private fun catalog(labelId: Int): List<MainResultBean.ModelItem> {
        var models: List<MainResultBean.ModelItem>? = null
        NetUtil.getLuwanRequest("api/models", JSONObject().put("labelId", labelId), DataCallback {
            models = GsonUtils.fromJson(it.optString("data"), MainResultBean::class.java).models
        })
        idleUntil { models != null }
        return models!!
    }

    @Test
    fun launcherGetsNoTabsWithHiddenKeysAndStopsAtItsBinding() {
        // A nonzero interval shows that initMainPage, getting no tabs, leaves mFlowInterval as it
        // was.
        GlobalConfig.mFlowInterval = 7
        val vm = LaunchViewModel()
        assertNotNull(onMain { vm.initMainPage() })
        assertNull(vm.mMainItemList.value)
        assertEquals(7, GlobalConfig.mFlowInterval)
        // Building the splash screen is expected to fail with the layout tag as its message, which
        // pins where the launch stops.
        val e = assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(BidSplashActivity::class.java).setup()
        }
        assertEquals("layout/activity_bid_splash_0", e.message)
    }

    @Test
    fun intervalsComeFromServerUnlessHotLaunchIsCached() {
        val vm = MainViewModel()
        vm.getHotLaunchTime()
        vm.getLabelTime()
        vm.getTabTime()
        idleUntil { LocalDataManager.hotLaunchTime != null && LocalDataManager.labelTime != null && LocalDataManager.tabTime != null }
        // Each value is kept as a string and copied into GlobalConfig as a number: hot launch 30,
        // label 10, tab 20.
        assertEquals(listOf("30", "10", "20"), listOf(LocalDataManager.hotLaunchTime, LocalDataManager.labelTime, LocalDataManager.tabTime))
        assertEquals(listOf(30, 10, 20), listOf(GlobalConfig.mHotLaunchSecond, GlobalConfig.mLabelInteractionSecond, GlobalConfig.mTabIntervalSecond))
        // A cached value must be applied at once, without the server, since the next line checks
        // it with no idling.
        LocalDataManager.hotLaunchTime = "5"
        vm.getHotLaunchTime()
        assertEquals(5, GlobalConfig.mHotLaunchSecond)
    }

    @Test
    fun tabAndLabelAdsKeepTheirInterval() {
        val a = activity()
        gate({ LocalDataManager.tabTime = it }, LocalDataManager::setLastClickTab, { LocalDataManager.lastClickTab }) { MainViewModel().showTabFlow(a) }
        gate({ LocalDataManager.labelTime = it }, LocalDataManager::setLastClickLabel, { LocalDataManager.lastClickLabel }) { AICreateViewModel().showLabelFlow(a) }
    }

    /**
     * Checks one ad gate against a 20-second interval: a click 5 seconds ago shows nothing, one 25
     * seconds ago shows a dialog whose dismissal stores a fresh click time, and a failed ad leaves
     * the stored 0 in place.
     */
    private fun gate(setTime: (String?) -> Unit, setLast: (Long) -> Unit, last: () -> Long?, show: () -> Unit) {
        val ads = shown()
        setTime(null)
        show(); idle()
        setTime("20")
        setLast(System.currentTimeMillis() - 5_000)
        show(); idle()
        // ads was read before the first call, so the call with no cached interval showed no dialog
        // either.
        assertEquals(ads, shown())
        val now = System.currentTimeMillis()
        setLast(now - 25_000)
        show(); idle()
        assertEquals(ads + 1, shown())
        ShadowDialog.getLatestDialog().dismiss(); idle()
        assertTrue(last()!! in now..System.currentTimeMillis())
        AdSdk.fail = true
        setLast(0)
        show(); idle()
        assertEquals(0L, last())
        AdSdk.fail = false
    }

    @Test
    fun feedAdGoesAfterEveryFlowIntervalTemplates() {
        // Labels 1 and 4 give five templates between them, as the type-1 count below shows; the
        // view model gets a copy so models keeps its order for comparison.
        val models = (catalog(1) + catalog(4)).toMutableList()
        GlobalConfig.mFlowInterval = 2
        val list = onMain { ModelViewModel().getModelADList(models.toMutableList()) }!!
        // With interval 2 an ad (type 2) follows every second template (type 1): five templates
        // give 1, 1, 2, 1, 1, 2, 1, with no ad after the fifth.
        assertEquals(listOf(1, 1, 2, 1, 1, 2, 1), list.map { it.itemType })
        assertEquals(models, list.filter { it.itemType == 1 })
        GlobalConfig.mFlowInterval = 0
        assertEquals(listOf(1, 1, 1, 1, 1), onMain { ModelViewModel().getModelADList(models) }!!.map { it.itemType })
        // with its keys hidden the label's request reads as failed: the grid gets an empty list instead of waiting forever
        assertEquals(emptyList<MainResultBean.ModelItem>(), onMain { ModelViewModel().getModelList(1) })
    }

    @Test
    fun tabFragmentsCanBeRecreatedByTheFragmentManager() {
        for (type in listOf(MainFragment::class.java, AICreateFragment::class.java, ModelFragment::class.java)) {
            // FragmentFactory uses the public no-argument constructor, as the fragment manager
            // does when recreating fragments, so a tab fragment lacking one fails here.
            assertTrue(type.isInstance(FragmentFactory().instantiate(type.classLoader!!, type.name)))
        }
    }

    @Test
    fun reattachedAdRowsNeverShareAPooledAdView() {
        val a = activity()
        // Each round's rows start with one placeholder child; after detaching and reattaching,
        // each container must still hold exactly one.
        repeat(30) {
            val adapter = ModelAdapter(mutableListOf(), FeedAdPool(a))
            val rows = List(2) { ModelHolder(LayoutInflater.from(a).inflate(R.layout.item_model_flow, null), adapter.feedAdPool) }
            val containers = rows.map { it.getView<ViewGroup>(R.id.fl_container).apply { addView(View(a)) } }
            rows.forEach(adapter::onViewDetachedFromWindow)
            rows.forEach(adapter::onViewAttachedToWindow)
            assertEquals(listOf(1, 1), containers.map { it.childCount })
        }
    }

    @Test
    fun gridShowsTemplateCellsAndFeedAds() {
        val a = activity()
        GlobalConfig.mFlowInterval = 1
        val models = catalog(4).toMutableList()
        // With interval 1 the grid's first four children must be templates at 0 and 2 and ads at 1
        // and 3.
        val list = onMain { ModelViewModel().getModelADList(models) }!!
        val pool = FeedAdPool(a)
        pool.loadAd("feed")
        idle()
        val rv = RecyclerView(a)
        rv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rv.adapter = ModelAdapter(list, pool)
        a.setContentView(rv)
        idle()
        assertEquals(4, rv.childCount)
        val covers = (0..2 step 2).map { rv.getChildAt(it).findViewById<ImageView>(R.id.iv_model) }
        assertTrue(covers.all { it.drawable is ColorDrawable })
        val ads = (1..3 step 2).map { rv.getChildAt(it).findViewById<ViewGroup>(R.id.fl_container) }
        assertEquals(listOf(1, 1), ads.map { it.childCount })
        assertNull(pool.poll())
    }

    @Test
    fun newUserGroupIsKeptOnceChosen() {
        assertTrue(LocalDataManager.newUser)
        val group = UserConfig.getNewUserGroup()
        assertTrue(group in listOf("a", "b"))
        // An equal second answer shows the first choice is kept rather than drawn again.
        assertEquals(group, UserConfig.getNewUserGroup())
    }

    @Test
    fun hotStartShowsSplashAdOnlyAfterTheIntervalWhenAllowed() {
        GlobalConfig.mHotLaunchSecond = 30
        val c = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Backgrounds the activity, moves the looper clock by the given seconds, brings it back
        // and returns how many dialogs were shown meanwhile.
        fun away(seconds: Long): Int {
            val ads = shown()
            c.pause().stop()
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            c.restart().resume()
            idle()
            return shown() - ads
        }
        // With a 30-second interval, 10 seconds away shows no splash ad and 40 seconds shows one;
        // with hot-start ads off, 40 seconds shows none.
        assertEquals(0, away(10))
        assertEquals(1, away(40))
        GameApplication.bCanHotStartAd = false
        assertEquals(0, away(40))
    }
}
