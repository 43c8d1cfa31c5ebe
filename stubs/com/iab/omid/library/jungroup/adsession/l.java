/*
 * Stand-in for the Open Measurement SDK (jungroup build), which no registry serves: the ad session, which keeps its state, its ad view and its obstructions and publishes its
 * events into the session's WebView.
 */
package com.iab.omid.library.jungroup.adsession;

import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.jungroup.d.d;
import com.iab.omid.library.jungroup.publisher.AdSessionStatePublisher;

import java.util.LinkedHashMap;
import java.util.Map;

public final class l extends AdSession {
    public final AdSessionStatePublisher e_3 = new AdSessionStatePublisher();
    private final AdSessionContext context;
    private final Map<View, FriendlyObstructionPurpose> friendlyObstructions = new LinkedHashMap<>();
    private View adView;
    private boolean started;
    private boolean finished;

    public l(AdSessionConfiguration configuration, AdSessionContext context) {
        this.context = context;
        e_3.a(context.webView);
    }

    /**
     * A native session has no WebView of its own: one is made from the ad view's context, with
     * the OM SDK JS loaded.
     */
    @Override
    public void a() {
        if (started) {
            return;
        }
        if (context.adSessionContextType == AdSessionContextType.NATIVE) {
            WebView webView = new WebView(adView.getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            e_3.a(webView);
            e_3.b(context.omidJsScriptContent);
        }
        started = true;
        e_3.a("sessionStart");
    }

    @Override
    public void registerAdView(View adView) {
        d.a("AdView is null", adView);
        this.adView = adView;
    }

    @Override
    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose) {
        d.a("FriendlyObstruction is null", view);
        friendlyObstructions.put(view, purpose);
    }

    @Override
    public void removeFriendlyObstruction(View view) {
        d.a("FriendlyObstruction is null", view);
        friendlyObstructions.remove(view);
    }

    @Override
    public void removeAllFriendlyObstructions() {
        friendlyObstructions.clear();
    }

    @Override
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        e_3.a("sessionFinish");
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    public Map<View, FriendlyObstructionPurpose> getFriendlyObstructions() {
        return friendlyObstructions;
    }
}
