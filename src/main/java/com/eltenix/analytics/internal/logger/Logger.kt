package com.eltenix.analytics.internal.logger

import android.util.Log

/**
 * The analytics log, written to android.util.Log under one tag.
 */
object Logger {
    /**
     * This tag differs from DraraTixLog's, so the two logs can be filtered apart.
     */
    private const val TAG = "Analytics"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
