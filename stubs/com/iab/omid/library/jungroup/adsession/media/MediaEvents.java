/*
 * Stand-in for the Open Measurement SDK (jungroup build), which no registry serves: the media events of a native video session.
 */
package com.iab.omid.library.jungroup.adsession.media;

import com.iab.omid.library.jungroup.adsession.AdSession;
import com.iab.omid.library.jungroup.adsession.l;
import com.iab.omid.library.jungroup.d.d;

import org.json.JSONObject;

import java.util.Collections;

public final class MediaEvents {
    public final l a_5;

    private MediaEvents(l adSession) {
        this.a_5 = adSession;
    }

    public static MediaEvents a(AdSession adSession) {
        d.a("AdSession is null", adSession);
        // Unlike the SDK, this does not check that the session is unstarted with native media
        // events.
        return new MediaEvents((l) adSession);
    }

    /**
     * Reports a user interaction.
     */
    public void a() {
        d.a(a_5);
        a_5.e_3.a("adUserInteraction");
    }

    /**
     * Reports the start, with the player's volume from 0 to 1.
     */
    public void a(float volume) {
        if (volume < 0 || volume > 1) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
        d.a(a_5);
        a_5.e_3.a("start", new JSONObject(Collections.singletonMap("mediaPlayerVolume", volume)));
    }
}
