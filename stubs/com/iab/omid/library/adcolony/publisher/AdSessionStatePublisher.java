/*
 * Stand-in for the Open Measurement SDK (adcolony build), which no registry serves: publishes a session's app state and device volume into its WebView.
 */
package com.iab.omid.library.adcolony.publisher;

import android.webkit.WebView;

public final class AdSessionStatePublisher {
    private final WebView webView;

    public AdSessionStatePublisher(WebView webView) {
        this.webView = webView;
    }

    public void a(boolean foreground) {
        b("omidSession.setState('" + (foreground ? "foregrounded" : "backgrounded") + "')");
    }

    public void a(float volume) {
        b("omidSession.setDeviceVolume(" + volume + ")");
    }

    private void b(String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }
}
