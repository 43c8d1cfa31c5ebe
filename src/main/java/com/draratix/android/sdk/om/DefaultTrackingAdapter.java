/*
 * Gives Java callers a concrete TrackingListener by sending every event to the matching static
 * method in TrackingDefaultsKt, passing itself as the listener and the continuation unchanged.
 * Those defaults return Unit at once, so an instance records nothing and never suspends. It
 * behaves the same as a class that only inherits the interface's default methods.
 */
package com.draratix.android.sdk.om;

import com.draratix.android.sdk.tracking.TrackingDefaultsKt;
import com.draratix.android.sdk.tracking.TrackingListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implementation of {@link TrackingListener} that uses the default implementation of every event.
 */
public final class DefaultTrackingAdapter implements TrackingListener {

    /**
     * Forwards the delay duration unchanged; every other event carries only the continuation.
     */
    @Override
    public Object trackAfterDelay(long duration, Continuation<? super Unit> continuation) {
        return TrackingDefaultsKt.trackAfterDelay(this, duration, continuation);
    }

    /**
     * Returns Unit.INSTANCE rather than the suspended marker, so a Kotlin caller awaiting this
     * resumes straight away.
     */
    @Override
    public Object trackStart(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackStart(this, completion);
    }

    @Override
    public Object trackPause(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackPause(this, completion);
    }

    @Override
    public Object trackResume(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackResume(this, completion);
    }

    @Override
    public Object trackSkip(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackSkip(this, completion);
    }

    @Override
    public Object trackMute(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackMute(this, completion);
    }

    @Override
    public Object trackUnmute(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackUnmute(this, completion);
    }

    @Override
    public Object trackFullscreen(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackFullscreen(this, completion);
    }

    @Override
    public Object trackExitFullscreen(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackExitFullscreen(this, completion);
    }

    /**
     * Because the class is final, no subclass can replace this body; a listener that must react to
     * close has to implement TrackingListener itself.
     */
    @Override
    public Object trackClose(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackClose(this, completion);
    }

    @Override
    public Object trackClick(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackClick(this, completion);
    }

    /**
     * The quartile events and trackComplete share no state here, so calling them out of order or
     * more than once has no effect.
     */
    @Override
    public Object trackFirstQuartile(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackFirstQuartile(this, completion);
    }

    @Override
    public Object trackMidpoint(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackMidpoint(this, completion);
    }

    @Override
    public Object trackThirdQuartile(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackThirdQuartile(this, completion);
    }

    @Override
    public Object trackComplete(Continuation<? super Unit> completion) {
        return TrackingDefaultsKt.trackComplete(this, completion);
    }
}
