/*
 * Stand-in for the Open Measurement SDK (adcolony build), which no registry serves: hears the device volume.
 */
package com.iab.omid.library.adcolony.a;

public interface c {
    void a(float volume);
}
