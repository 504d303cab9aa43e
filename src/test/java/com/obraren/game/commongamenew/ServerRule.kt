package com.obraren.game.commongamenew

import android.os.Looper
import com.relax.game.data.net.RequestNetData
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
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

/** Runs the main looper, its clock keeping pace, until [done] holds, for answers that come back from other threads. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** Runs [block] on the main thread and waits for its result. */
fun <T> onMain(block: suspend () -> T): T? {
    var result: Result<T>? = null
    MainScope().launch { result = runCatching { block() } }
    idleUntil { result != null }
    return result!!.getOrThrow()
}
