/*
 * Stand-in for the Open Measurement SDK (jungroup build), which no registry serves: the integration partner.
 */
package com.iab.omid.library.jungroup.adsession;

public final class Partner {
    private final String name;
    private final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    /**
     * Unlike the SDK, empty or null values are not rejected.
     */
    public static Partner a(String name, String version) {
        return new Partner(name, version);
    }
}
