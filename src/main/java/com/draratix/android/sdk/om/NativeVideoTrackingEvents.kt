/*
 * Forwards native video playback milestones to an OM MediaEvents object. The quartile, midpoint,
 * complete, skip, pause and resume methods each log the event at debug level, call d.a on
 * mediaEvents.a_5 and then pass a fixed event name to a_5.e_3.a. Start passes the volume fixed at
 * construction to mediaEvents.a, and click calls mediaEvents.a(). Exceptions of the caught types
 * are only logged, so such a failure does not reach the TrackingListener's caller.
 */
package com.draratix.android.sdk.om

import com.draratix.android.sdk.tracking.TrackingListener
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.media.MediaEvents
import com.iab.omid.library.jungroup.d.d

/**
 * A TrackingListener for native video.
 */
class NativeVideoTrackingEvents(
    val mediaEvents: MediaEvents,
    val volume: Float
) : TrackingListener {

    override suspend fun trackComplete() {
        DraraTixLog.d("onComplete")
        try {
            // If this call throws IllegalStateException, the event below is not sent; the same
            // order holds in each milestone method.
            d.a(mediaEvents.a_5)
            // The string passed here is all that distinguishes the milestone methods from one
            // another.
            mediaEvents.a_5.e_3.a("complete")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video complete with error msg - ${e.localizedMessage}")
        }
    }

    override suspend fun trackSkip() {
        DraraTixLog.d("onSkip")
        try {
            d.a(mediaEvents.a_5)
            mediaEvents.a_5.e_3.a("skipped")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video skipped with error msg - ${e.localizedMessage}")
        }
    }

    override suspend fun trackMidpoint() {
        DraraTixLog.d("onMidPoint")
        try {
            d.a(mediaEvents.a_5)
            mediaEvents.a_5.e_3.a("midpoint")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video midpoint with error msg - ${e.localizedMessage}")
        }
    }

    override suspend fun trackFirstQuartile() {
        DraraTixLog.d("onFirstQuartile")
        try {
            d.a(mediaEvents.a_5)
            mediaEvents.a_5.e_3.a("firstQuartile")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video firstQuartile with error msg - ${e.localizedMessage}")
        }
    }

    override suspend fun trackResume() {
        DraraTixLog.d("onResume")
        try {
            d.a(mediaEvents.a_5)
            mediaEvents.a_5.e_3.a("resume")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video resume with error msg - ${e.localizedMessage}")
        }
    }

    override suspend fun trackThirdQuartile() {
        DraraTixLog.d("onThirdQuartile")
        try {
            d.a(mediaEvents.a_5)
            mediaEvents.a_5.e_3.a("thirdQuartile")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video thirdQuartile with error msg - ${e.localizedMessage}")
        }
    }

    override suspend fun trackPause() {
        DraraTixLog.d("onPause")
        try {
            d.a(mediaEvents.a_5)
            mediaEvents.a_5.e_3.a("pause")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video pause with error msg - ${e.localizedMessage}")
        }
    }

    /**
     * Unlike the milestone methods, click catches IllegalArgumentException as well as
     * IllegalStateException, and does not call d.a first.
     */
    override suspend fun trackClick() {
        DraraTixLog.d("onClick")
        try {
            mediaEvents.a()
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video adUserInteraction with error msg - ${e.localizedMessage}")
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error notifying video adUserInteraction with error msg - ${e.localizedMessage}")
        }
    }

    /**
     * Both exception types are caught here, as in trackClick.
     */
    override suspend fun trackStart() {
        DraraTixLog.d("onStart")
        try {
            // Every start reports the same volume, taken at construction; a change in player
            // volume after that is not reflected here.
            mediaEvents.a(volume)
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error notifying video start with error msg - ${e.localizedMessage}")
        } catch (e: IllegalStateException) {
            DraraTixLog.e("Error notifying video start with error msg - ${e.localizedMessage}")
        }
    }
}
