/*
 * Stand-in for the Open Measurement SDK (adcolony build), which no registry serves: an ad session over its ad view.
 */
package com.iab.omid.library.adcolony.adsession;

import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.adcolony.publisher.AdSessionStatePublisher;

public final class a {
    private final View adView;
    private final AdSessionStatePublisher publisher;

    public a(View adView) {
        this.adView = adView;
        this.publisher = new AdSessionStatePublisher(adView instanceof WebView ? (WebView) adView : null);
        com.iab.omid.library.adcolony.b.a.a().a(this);
    }

    /**
     * Starts the session.
     */
    public void a() {
        com.iab.omid.library.adcolony.b.a.a().b(this);
    }

    /**
     * Finishes the session.
     */
    public void b() {
        com.iab.omid.library.adcolony.b.a.a().c(this);
    }

    public View e() {
        return adView;
    }

    public boolean f() {
        return com.iab.omid.library.adcolony.b.a.a().c().contains(this);
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }
}
