/*
 * Holds the no-op bodies shared by TrackingListener's default methods and DefaultTrackingAdapter.
 * Each static method ignores the listener and the continuation and returns Unit.INSTANCE. Under
 * Kotlin's suspend calling convention that value means finished without suspending, so the
 * continuation is never resumed.
 */
package com.draratix.android.sdk.tracking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Default implementations of the {@link TrackingListener} events; each one does nothing.
 */
public final class TrackingDefaultsKt {

    /**
     * The duration is ignored as well, so no delay actually takes place.
     */
    public static Object trackAfterDelay(TrackingListener trackingListener, long duration, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Every event below has the same shape: the listener it was called for, then a continuation it
     * never uses.
     */
    public static Object trackPause(TrackingListener trackingListener, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    public static Object trackResume(TrackingListener trackingListener, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    public static Object trackSkip(TrackingListener trackingListener, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    public static Object trackMute(TrackingListener trackingListener, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    public static Object trackUnmute(TrackingListener trackingListener, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    public static Object trackFullscreen(TrackingListener trackingListener, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    public static Object trackExitFullscreen(TrackingListener trackingListener, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    public static Object trackClose(TrackingListener trackingListener, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    public static Object trackClick(TrackingListener trackingListener, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    /**
     * The quartile and completion events keep no count of progress, so nothing here checks that
     * they arrive in playback order.
     */
    public static Object trackFirstQuartile(TrackingListener trackingListener, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    public static Object trackMidpoint(TrackingListener trackingListener, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    public static Object trackThirdQuartile(TrackingListener trackingListener, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    public static Object trackComplete(TrackingListener trackingListener, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    /**
     * DefaultTrackingAdapter.trackStart also calls this, so changing any body here changes both
     * the interface defaults and that adapter.
     */
    static public Object trackStart(TrackingListener trackingListener, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

}
