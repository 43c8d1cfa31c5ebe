/*
 * Stand-in for the Open Measurement SDK (adcolony build), which no registry serves: makes the volume reader.
 */
package com.iab.omid.library.adcolony.a;

public class b {
    public a a() {
        return new a();
    }
}
