/*
 * Stand-in for the Open Measurement SDK (jungroup build), which no registry serves: publishes a session's events into its WebView on the main thread.
 */
package com.iab.omid.library.jungroup.publisher;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

public final class AdSessionStatePublisher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebView webView;

    public void a(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public void a(String event) {
        a(event, new JSONObject());
    }

    public void a(String event, JSONObject data) {
        b("omidSession.publish(" + JSONObject.quote(event) + ", " + data + ")");
    }

    /**
     * Runs a script in the WebView.
     */
    public void b(String script) {
        handler.post(() -> webView.evaluateJavascript(script, null));
    }
}
