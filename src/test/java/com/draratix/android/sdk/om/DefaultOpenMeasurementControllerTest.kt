/*
 * Checks DefaultOpenMeasurementController against a local HTTP server that serves a small script.
 * setUp starts the server before building the controller, because the controller fetches the
 * script while it initializes. The tests start JS and native sessions and read which scripts the
 * session's web view evaluated to see the events sent. They also check obstructions and the
 * one-session-at-a-time rule.
 */
package com.draratix.android.sdk.om

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.VideoView
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.network.DefaultNetworkController
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.l
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric supplies WebView, VideoView, the main looper and the application context on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultOpenMeasurementControllerTest {

    private val js = "var omidSession = {};"
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port, read back through server.address.port when URLs are
     * built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private lateinit var controller: DefaultOpenMeasurementController

    @Before
    fun setUp() {
        // Only this path has a handler, so a request for another file such as missing.js finds no
        // context and gets 404.
        server.createContext("/omsdk-v1.js") { exchange ->
            exchange.sendResponseHeaders(200, js.length.toLong())
            exchange.responseBody.use { it.write(js.toByteArray()) }
        }
        // Started before the controller is built, since its initialization fetches the script.
        server.start()
        controller = controller("omsdk-v1.js")
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * A controller as an app makes it, returned once its initialization has run.
     */
    private fun controller(file: String): DefaultOpenMeasurementController {
        // Parent of the coroutines the controller launches in this scope, so they can be joined
        // below.
        val job = Job()
        val url = "http://127.0.0.1:${server.address.port}/$file"
        val controller = DefaultOpenMeasurementController(
            Partner.a("Draratix", "1.0"), DefaultNetworkController(), ThreadAssert(), url, context, CoroutineScope(job), Dispatchers.IO
        )
        // Waits for each coroutine the controller has started in its scope, so it comes back
        // initialized; any started afterwards are not awaited.
        runBlocking { job.children.forEach { it.join() } }
        return controller
    }

    /**
     * Null when no session is held; the cast throws if the ad session is of another class.
     */
    private fun adSession() = controller.sessionAd?.getAdSession() as l?

    private fun lastScript(webView: WebView): String {
        // Runs what is queued on the paused main looper, so scripts posted there are evaluated
        // before the last one is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the latest script is kept, so each check looks at the event sent just before it.
        return shadowOf(webView).lastEvaluatedJavascript
    }

    @Test
    fun initializationFetchesAndCachesTheJsThatALaterControllerReads() {
        assertEquals(js, controller.omSdkJs)
        // The fetched script is also written to the files directory under the requested file name.
        assertEquals(js, File(context.filesDir, "omsdk-v1.js").readText())

        // With the server down, the second controller can get the script only from that file.
        server.stop(0)
        assertEquals(js, controller("omsdk-v1.js").omSdkJs)
    }

    @Test
    fun jsSessionStartsOnItsWebViewAndBadSessionDataStartsNoAdSession() {
        val webView = WebView(context)
        controller.startJsSession(webView, """{"forVideo": true}""")
        assertTrue(adSession()!!.isStarted)
        assertTrue(lastScript(webView).contains("sessionStart"))
        // A JS session's tracker is the default adapter, since its video events belong to the
        // page's JavaScript.
        assertTrue(controller.getTrackingEvents(1f) is DefaultTrackingAdapter)

        // Cleared before each start, because a start while a session is held keeps the old one.
        controller.clearSession()
        // Session data that is not JSON leaves no ad session instead of throwing.
        controller.startJsSession(webView, "not json")
        assertNull(adSession())

        controller.clearSession()
        // 257 characters of customData is refused the same way.
        controller.startJsSession(webView, """{"forVideo": false, "customData": "${"x".repeat(257)}"}""")
        assertNull(adSession())
    }

    @Test
    fun nativeSessionStartsOnceTheJsIsHeldAndItsTrackerReachesTheAdSession() = runBlocking {
        val vastAd = VastAd(listOf(VastAd.Verification("vendor", "https://verification.invalid/v.js", "p=1")))
        // The server answers 404 for this file and no copy is cached, so the script stays null.
        val withoutJs = controller("missing.js")
        assertNull(withoutJs.omSdkJs)
        // Without the script no native session starts, and false is returned.
        assertFalse(withoutJs.startNativeSession(VideoView(context), vastAd, "data"))
        // With no session at all, the tracker is NoOpTrackingEvents rather than the default
        // adapter.
        assertTrue(withoutJs.getTrackingEvents(1f) is DefaultOpenMeasurementController.NoOpTrackingEvents)

        assertTrue(controller.startNativeSession(VideoView(context), vastAd, "data"))
        val webView = adSession()!!.e_3.webView
        assertTrue(lastScript(webView).contains("sessionStart"))

        val tracker = controller.getTrackingEvents(0.5f)
        tracker.trackStart()
        // The volume given to getTrackingEvents, 0.5, goes out with the start event as
        // mediaPlayerVolume.
        assertTrue(lastScript(webView).contains(""""start", {"mediaPlayerVolume":0.5}"""))
        tracker.trackMidpoint()
        assertTrue(lastScript(webView).contains(""""midpoint""""))
        tracker.trackClick()
        // A click goes out as the adUserInteraction media event.
        assertTrue(lastScript(webView).contains(""""adUserInteraction""""))
    }

    @Test
    fun obstructionsReachTheAdSession() {
        controller.startJsSession(WebView(context), """{"forVideo": false}""")
        val closeButton = View(context)
        val controls = View(context)
        controller.addFriendlyObstruction(closeButton, FriendlyObstructionPurpose.CLOSE_AD, "close")
        controller.addFriendlyObstruction(controls, FriendlyObstructionPurpose.VIDEO_CONTROLS, null)
        controller.removeFriendlyObstruction(closeButton)
        // Only controls is left, with its purpose; descriptions, including a null one, don't
        // appear in the map.
        assertEquals(mapOf(controls to FriendlyObstructionPurpose.VIDEO_CONTROLS), adSession()!!.friendlyObstructions)

        controller.removeAllFriendlyObstructions()
        assertTrue(adSession()!!.friendlyObstructions.isEmpty())
    }

    @Test
    fun clearSessionEndsTheSessionSoThatANewOneCanStart() {
        controller.startJsSession(WebView(context), """{"forVideo": false}""")
        val first = adSession()!!
        controller.startJsSession(WebView(context), """{"forVideo": false}""")
        // Starting while a session is held keeps the first one instead of replacing it.
        assertSame(first, adSession())

        controller.clearSession()
        // clearSession finishes the held session as well as dropping it.
        assertTrue(first.isFinished)
        controller.startJsSession(WebView(context), """{"forVideo": false}""")
        // After clearing, a fresh ad session is made and started.
        assertNotSame(first, adSession())
        assertTrue(adSession()!!.isStarted)
    }
}
