/*
 * Declares the tracking events as suspend-style methods. Each takes a Continuation and returns
 * Object, which is either a result or the coroutine-suspended marker. Every method has a default
 * that forwards to TrackingDefaultsKt, so an implementer overrides only the events it reports; the
 * rest do nothing and return Unit.
 */
package com.draratix.android.sdk.tracking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * An interface for tracking events.
 */
public interface TrackingListener {

    /**
     * The only event with an argument besides the continuation; the duration reaches the default
     * unchanged.
     */
    default Object trackAfterDelay(long duration, Continuation<? super Unit> continuation) {
        return TrackingDefaultsKt.trackAfterDelay(this, duration, continuation);
    }

    /**
     * An override that does real asynchronous work must return the suspended marker and later
     * resume the given continuation; returning Unit tells the caller the event is already done.
     */
    default Object trackStart(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackStart(this, completion);
    }

    default Object trackPause(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackPause(this, completion);
    }

    default Object trackResume(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackResume(this, completion);
    }

    default Object trackSkip(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackSkip(this, completion);
    }

    default Object trackMute(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackMute(this, completion);
    }

    default Object trackUnmute(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackUnmute(this, completion);
    }

    default Object trackFullscreen(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackFullscreen(this, completion);
    }

    default Object trackExitFullscreen(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackExitFullscreen(this, completion);
    }

    default Object trackClose(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackClose(this, completion);
    }

    default Object trackClick(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackClick(this, completion);
    }

    /**
     * The defaults enforce no ordering of quartile events, so an implementation that needs them in
     * sequence has to track that itself.
     */
    default Object trackFirstQuartile(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackFirstQuartile(this, completion);
    }

    default Object trackMidpoint(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackMidpoint(this, completion);
    }

    default Object trackThirdQuartile(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackThirdQuartile(this, completion);
    }

    default Object trackComplete(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackComplete(this, completion);
    }
}
