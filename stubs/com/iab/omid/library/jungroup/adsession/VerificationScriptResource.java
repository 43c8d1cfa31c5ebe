/*
 * Stand-in for the Open Measurement SDK (jungroup build), which no registry serves: a verification vendor's script.
 */
package com.iab.omid.library.jungroup.adsession;

public final class VerificationScriptResource {
    private final String vendorKey;
    private final String resourceUrl;
    private final String verificationParameters;

    private VerificationScriptResource(String vendorKey, String resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    /**
     * Unlike the SDK, empty or null arguments pass unchecked.
     */
    public static VerificationScriptResource a(String vendorKey, String resourceUrl, String verificationParameters) {
        return new VerificationScriptResource(vendorKey, resourceUrl, verificationParameters);
    }
}
