/*
 * Creates an OM ad session for HTML ad content shown in a WebView. startAdSession reads a forVideo
 * flag and optional customData from the sessionData JSON, gives impressions to JavaScript and
 * video events to JavaScript only when forVideo is true, builds the context and configuration, and
 * stores the result in adSession. clearAdSession only drops that reference, and getAdSession
 * exposes it to callers.
 */
package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.JsonUtils
import com.iab.omid.library.jungroup.a_2
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.AdSessionContextType
import com.iab.omid.library.jungroup.adsession.CreativeType
import com.iab.omid.library.jungroup.adsession.ImpressionType
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.l
import com.iab.omid.library.jungroup.d.d
import org.json.JSONException
import org.json.JSONObject

class HtmlAdSession(
    val omPartner: Partner,
    val sessionData: String
) : OpenMeasurementSession {

    private var adSession: AdSession? = null

    @Throws(JSONException::class)
    override fun startAdSession(adView: View) {
        // Malformed sessionData, or a forVideo key that is missing or not a boolean, throws
        // JSONException out of this method before any session exists.
        val sessionJson = JSONObject(sessionData)
        val forVideo = sessionJson.getBoolean("forVideo")
        val customData = JsonUtils.getString("customData", sessionJson)

        val impressionOwner = Owner.JAVASCRIPT
        var videoEventsOwner = Owner.NONE

        if (forVideo) {
            videoEventsOwner = Owner.JAVASCRIPT
        }
        // Precondition: adView must be a WebView, or this cast throws ClassCastException.
        val webview = adView as WebView

        try {
            d.a("Partner is null", omPartner)
            d.a("WebView is null", webview)
            // A 257-character customData is rejected here; the catch below logs it and no new
            // session is stored.
            if (customData != null && customData.length > 256) {
                throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
            }
            val adSessionContext =
                AdSessionContext(
                    omPartner,
                    webview,
                    null,
                    null,
                    customData,
                    AdSessionContextType.HTML
                )

            val adSessionConfiguration = AdSessionConfiguration.a(
                CreativeType.DEFINED_BY_JAVASCRIPT,
                ImpressionType.DEFINED_BY_JAVASCRIPT,
                impressionOwner,
                videoEventsOwner
            )

            // An ad session can only be created once the OM SDK is active
            if (!a_2.a.a) {
                throw IllegalStateException("Method called before OM SDK activation")
            }
            adSession = l(adSessionConfiguration, adSessionContext)
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error creating or configuring open measurement ad session: ${e.localizedMessage}")
        }

        // Runs even when session creation failed, because the catch above only logs.
        registerAdView(adView)

        // Does nothing when adSession is null.
        getAdSession()?.a()
    }

    override fun clearAdSession() {
        adSession = null
    }

    override fun getAdSession(): AdSession? {
        return adSession
    }
}
