package com.obraren.game.commongamenew

import android.os.Looper
import com.relax.game.data.net.RequestNetData
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Starts the stand-in server on a free local port and points the app's setting at it. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer
    val url get() = "http://127.0.0.1:${server.port()}/"

    override fun before() {
        server = StubServer.start(0)
        RequestNetData.setServerUrl(url)
    }

    override fun after() = server.stop()
}

/** Runs the main looper until [done] holds, for answers that come back from other threads. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
