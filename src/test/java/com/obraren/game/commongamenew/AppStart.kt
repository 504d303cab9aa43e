/*
 * Starts a local server on port 18080 and launches BidSplashActivity under Robolectric. It runs
 * the main looper until idle, then prints the activity's class with every text in its view tree,
 * or the error that stopped it. Errors are printed rather than thrown, so the test passes either
 * way. The server is stopped in finally.
 */
package com.obraren.game.commongamenew

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obraren.game.commongamenew.activity.BidSplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The README's start command: the stand-in server, then the launcher; prints the screen reached or what stopped it. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = StubServer.start(18080)
        try {
            val activity = Robolectric.buildActivity(BidSplashActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("Reached ${activity.javaClass.name}: ${texts(activity.window.decorView)}")
        } catch (e: Throwable) {
            println("Stopped: $e")
            e.printStackTrace(System.out)
        } finally {
            server.stop()
        }
    }

    /**
     * Depth-first walk that collects each TextView's text in child order. Other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
