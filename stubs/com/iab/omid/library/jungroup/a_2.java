/*
 * Stand-in for the Open Measurement SDK (jungroup build), which no registry serves: its activation state.
 */
package com.iab.omid.library.jungroup;

import android.content.Context;

import com.iab.omid.library.jungroup.d.d;

public final class a_2 {

    public static final class a {
        /**
         * True once the OM SDK is activated.
         */
        public static boolean a;
    }

    public static void a(Context context) {
        d.a("Application Context cannot be null", context);
        a.a = true;
    }
}
