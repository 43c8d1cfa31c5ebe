/*
 * Stand-in for the Open Measurement SDK (adcolony build), which no registry serves: makes the device volume observer.
 */
package com.iab.omid.library.adcolony.a;

import android.content.Context;
import android.os.Handler;

public class e {
    public d a(Handler handler, Context context, a volumeReader, c listener) {
        return new d(handler, context, volumeReader, listener);
    }
}
