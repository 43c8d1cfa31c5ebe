/*
 * Runs an Open Measurement session for a native video ad, started on the main thread.
 * startAdSession builds the context from the partner, the script, one resource per VAST
 * verification and the custom data. It then stores the session and its media events and registers
 * the view. The interface defaults act on the stored session through getAdSession. clearAdSession
 * drops both references.
 */
package com.draratix.android.sdk.om

import android.view.View
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.tracking.TrackingListener
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.AdSessionContextType
import com.iab.omid.library.jungroup.adsession.CreativeType
import com.iab.omid.library.jungroup.adsession.ImpressionType
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.VerificationScriptResource
import com.iab.omid.library.jungroup.adsession.l
import com.iab.omid.library.jungroup.adsession.media.MediaEvents

/**
 * A native video ad session: the OM SDK JS runs beside the video view, and the player's events
 * are sent as OM media events.
 */
class NativeAdSession(
    val omPartner: Partner,
    val omSdkJs: String,
    val vastAd: VastAd,
    val customData: String,
    val threadAssert: ThreadAssert
) : OpenMeasurementSession {

    /**
     * Null until startAdSession and again after clearAdSession.
     */
    private var adSession: AdSession? = null
    private var mediaEvents: MediaEvents? = null

    override fun startAdSession(adView: View) {
        // Throws IllegalStateException off the main thread, before anything is built.
        threadAssert.runningOnMainThread()
        // One resource per verification, in VAST order.
        val verificationResources = vastAd.verifications.map {
            VerificationScriptResource.a(it.vendorKey, it.scriptUrl, it.parameters)
        }
        val adSessionContext = AdSessionContext(
            omPartner,
            null,
            omSdkJs,
            verificationResources,
            customData,
            AdSessionContextType.NATIVE
        )
        val adSessionConfiguration = AdSessionConfiguration.a(
            CreativeType.VIDEO,
            ImpressionType.BEGIN_TO_RENDER,
            Owner.NATIVE,
            Owner.NATIVE
        )
        val session = l(adSessionConfiguration, adSessionContext)
        // Stored before registerAdView, which reaches the session only through getAdSession;
        // otherwise no view would be registered.
        adSession = session
        mediaEvents = MediaEvents.a(session)
        registerAdView(adView)
        session.a()
    }

    override fun clearAdSession() {
        // Drops the references without finishing; endSession finishes first, then calls this.
        adSession = null
        mediaEvents = null
    }

    override fun getAdSession(): AdSession? {
        return adSession
    }

    override fun createTracker(volume: Float): TrackingListener {
        // Outside startAdSession and clearAdSession there are no media events, so the interface's
        // default tracker is given.
        return mediaEvents?.let { NativeVideoTrackingEvents(it, volume) } ?: super.createTracker(volume)
    }
}
