package com.draratix.android.sdk.om;

import android.view.View;

import com.draratix.android.sdk.tracking.TrackingListener;

import org.json.JSONException;

/**
 * An interface containing the API for OpenMeasurement.
 */
public interface OpenMeasurementController {

    /**
     * Lifecycle of the measurement session; the required order of calls is set by the
     * implementation.
     */
    void pause();

    void start();

    void finish();

    /**
     * Registers the view that the ad session measures.
     */
    void registerAdView(final View view);

    /**
     * Removes a view from the ad session.
     * @param view the view to remove
     */
    void removeAdView(final View view);

    /**
     * @param view the view to send
     * @throws JSONException
     */
    void sendJsonView(View view) throws JSONException;

    /**
     * @param obstruction the obstructing view
     * @param purpose the purpose of the obstruction
     */
    void addFriendlyObstruction(View obstruction, com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose purpose);

    /**
     * Create a TrackingListener for the current ad session.
     * @param volume
     */
    TrackingListener createTracker(float volume);

    /**
     * Returns the context of the current ad session, built with the OMID library types.
     */
    com.iab.omid.library.jungroup.adsession.AdSessionContext getAdSessionContext();
}
