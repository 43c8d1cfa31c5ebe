/*
 * Stand-in for the Open Measurement SDK (jungroup build), which no registry serves: what an ad session is made with.
 */
package com.iab.omid.library.jungroup.adsession;

import android.webkit.WebView;

import java.util.List;

public final class AdSessionContext {
    final Partner partner;
    final WebView webView;
    final String omidJsScriptContent;
    final List<VerificationScriptResource> verificationScriptResources;
    final String customReferenceData;
    final AdSessionContextType adSessionContextType;

    public AdSessionContext(Partner partner, WebView webView, String omidJsScriptContent,
                            List<VerificationScriptResource> verificationScriptResources,
                            String customReferenceData, AdSessionContextType adSessionContextType) {
        this.partner = partner;
        this.webView = webView;
        this.omidJsScriptContent = omidJsScriptContent;
        this.verificationScriptResources = verificationScriptResources;
        this.customReferenceData = customReferenceData;
        this.adSessionContextType = adSessionContextType;
    }
}
