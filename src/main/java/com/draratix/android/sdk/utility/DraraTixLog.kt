package com.draratix.android.sdk.utility

import android.util.Log

/**
 * The SDK's log, written to android.util.Log under one tag.
 */
object DraraTixLog {
    private const val TAG = "DraraTix"

    /**
     * JvmStatic lets Java call DraraTixLog.d without going through INSTANCE.
     */
    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }
}
