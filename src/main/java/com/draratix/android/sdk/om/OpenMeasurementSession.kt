package com.draratix.android.sdk.om

import android.view.View
import com.draratix.android.sdk.tracking.TrackingListener
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import org.json.JSONException

/**
 * One Open Measurement ad session; the defaults act on [getAdSession] and do nothing without one.
 */
interface OpenMeasurementSession {
    /**
     * Kotlin needs the annotation so that Java callers can catch the checked JSONException.
     */
    @Throws(JSONException::class)
    fun startAdSession(adView: View)

    fun clearAdSession()

    fun getAdSession(): AdSession?

    fun registerAdView(adView: View) {
        getAdSession()?.registerAdView(adView)
    }

    fun addFriendlyObstruction(view: View, purpose: FriendlyObstructionPurpose) {
        getAdSession()?.addFriendlyObstruction(view, purpose)
    }

    fun removeFriendlyObstruction(view: View) {
        getAdSession()?.removeFriendlyObstruction(view)
    }

    fun removeAllFriendlyObstructions() {
        getAdSession()?.removeAllFriendlyObstructions()
    }

    /**
     * Finishes the OM ad session, then clears it.
     */
    fun endSession() {
        // finish must come before clearAdSession. In the other order there is no session left to
        // finish.
        getAdSession()?.finish()
        clearAdSession()
    }

    /**
     * The video events of an HTML session belong to its JavaScript, so the default tracker
     * ignores them.
     */
    fun createTracker(volume: Float): TrackingListener {
        return DefaultTrackingAdapter()
    }
}
