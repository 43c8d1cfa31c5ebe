/*
 * Stand-in for the Open Measurement SDK (jungroup build), which no registry serves: an ad session as its callers see it.
 */
package com.iab.omid.library.jungroup.adsession;

import android.view.View;

public abstract class AdSession {

    /**
     * Starts the session.
     */
    public abstract void a();

    public abstract void registerAdView(View adView);

    public abstract void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose);

    public abstract void removeFriendlyObstruction(View view);

    public abstract void removeAllFriendlyObstructions();

    public abstract void finish();
}
