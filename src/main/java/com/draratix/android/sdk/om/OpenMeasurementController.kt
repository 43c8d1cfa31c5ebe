package com.draratix.android.sdk.om

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.VideoView
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.network.NetworkController
import com.draratix.android.sdk.tracking.TrackingListener
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.a_2
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.Partner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * An [OpenMeasurement] implementation
 */
class DefaultOpenMeasurementController(
    val omPartner: Partner,
    val networkController: NetworkController,
    val assert: ThreadAssert,
    val omSdkUrl: String,
    val context: Context,
    val coroutineScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher
) : OpenMeasurement, CoroutineScope by coroutineScope {

    var sessionAd: OpenMeasurementSession? = null
    var omSdkJs: String? = null

    init {
        a_2.a(context)
        launch { InitializeOmCoroutine(this@DefaultOpenMeasurementController)() }
    }

    /**
     * Registers a View as an Obstruction.
     * @param friendlyObstruction The view to register.
     */
    override fun addFriendlyObstruction(friendlyObstruction: View, purpose: FriendlyObstructionPurpose, description: String?) {
        // All session mutations are expected on the main thread; sessionAd is not otherwise
        // guarded.
        assert.runningOnMainThread()
        try {
            // With no active session this is a no-op; the description argument is not passed on.
            sessionAd?.addFriendlyObstruction(friendlyObstruction, purpose)
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error registering obstruction with error msg - ${e.localizedMessage}")
        }
    }

    /**
     * Removes all obstructions.
     */
    override fun removeAllFriendlyObstructions() {
        assert.runningOnMainThread()
        try {
            sessionAd?.removeAllFriendlyObstructions()
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error removing all friendly obstruction with error msg - ${e.localizedMessage}")
        }
    }

    /**
     * Ends and clears the current session.
     */
    override fun clearSession() {
        assert.runningOnMainThread()
        // The session is ended before the reference is dropped, so a later start call can create a
        // new one.
        sessionAd?.endSession()
        sessionAd = null
    }

    /**
     * Container to handle tracking events
     */
    override fun getTrackingEvents(volume: Float): TrackingListener {
        // Without a session a no-op listener is returned, so callers can always fire tracking
        // events.
        return sessionAd?.createTracker(volume) ?: NoOpTrackingEvents()
    }

    /**
     * Removes a View as an Obstruction.
     * @param friendlyObstruction The view to remove.
     */
    override fun removeFriendlyObstruction(friendlyObstruction: View) {
        assert.runningOnMainThread()
        try {
            sessionAd?.removeFriendlyObstruction(friendlyObstruction)
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error removing registered obstruction with error msg - ${e.localizedMessage}")
        }
    }

    /**
     * Creates and starts a new HTML ad session for the given web view.
     * @param webView WebView used with the new ad session.
     */
    override fun startJsSession(webView: WebView, sessionData: String) {
        assert.runningOnMainThread()
        // Only one session is kept at a time; clearSession must run before another can start.
        if (sessionAd != null) {
            DraraTixLog.d("Existing Ad Session already exists.")
            return
        }

        try {
            val session = HtmlAdSession(omPartner, sessionData)
            // The session is stored only once it has started, so a start that throws a
            // JSONException leaves no session behind to block later starts.
            session.startAdSession(webView)
            sessionAd = session
        } catch (e: JSONException) {
            DraraTixLog.d("Error starting js om ad session - " + e.localizedMessage)
        }
    }

    /**
     * Creates and starts a new native ad session for the given video view.
     * @param adView VideoView used with the new ad session.
     * @param vastAd [VastAd]
     * @return true if the native ad session was started
     */
    override fun startNativeSession(adView: VideoView, vastAd: VastAd, customData: String): Boolean {
        assert.runningOnMainThread()
        if (sessionAd != null) {
            DraraTixLog.d("Existing Ad Session already exists.")
            return false
        }

        // omSdkJs is filled by InitializeOmCoroutine; until it completes, native sessions cannot
        // start.
        val js = omSdkJs
        if (js.isNullOrEmpty()) {
            DraraTixLog.d("OM JS does not exist or is empty")
            return false
        }
        try {
            val session = NativeAdSession(omPartner, js, vastAd, customData, assert)
            // Stored after startAdSession for the same reason as the HTML session: a failed start
            // leaves sessionAd unset.
            session.startAdSession(adView)
            sessionAd = session
            return true
        } catch (e: JSONException) {
            DraraTixLog.d("Error starting native om ad session - " + e.localizedMessage)
            return false
        }
    }

    class NoOpTrackingEvents : TrackingListener
}
