package com.draratix.android.sdk.assert_

import android.os.Looper

class ThreadAssert {
    /**
     * Throws IllegalStateException when not called on the main looper's thread.
     */
    fun runningOnMainThread() {
        // Looper.myLooper() is null on a thread without a looper, so such a thread fails too.
        check(Looper.myLooper() == Looper.getMainLooper()) { "Expected to run on the main thread" }
    }
}
