package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import android.widget.VideoView
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.tracking.TrackingListener
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose

/**
 * The Open Measurement API that an app uses: one ad session at a time, its obstructions and its
 * tracking events.
 */
interface OpenMeasurement {
    fun startJsSession(webView: WebView, sessionData: String)

    /**
     * In the default controller this gives false while no OM SDK JS is held.
     */
    fun startNativeSession(adView: VideoView, vastAd: VastAd, customData: String): Boolean

    fun addFriendlyObstruction(friendlyObstruction: View, purpose: FriendlyObstructionPurpose, description: String?)

    fun removeFriendlyObstruction(friendlyObstruction: View)

    fun removeAllFriendlyObstructions()

    fun getTrackingEvents(volume: Float): TrackingListener

    /**
     * In the default controller the old session is finished, and a new one can start afterwards.
     */
    fun clearSession()
}
