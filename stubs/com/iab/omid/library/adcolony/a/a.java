/*
 * Stand-in for the Open Measurement SDK (adcolony build), which no registry serves: reads the device volume.
 */
package com.iab.omid.library.adcolony.a;

import android.media.AudioManager;

public class a {

    /**
     * The media volume as a fraction of its maximum.
     */
    public float a(AudioManager audioManager) {
        return (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
}
