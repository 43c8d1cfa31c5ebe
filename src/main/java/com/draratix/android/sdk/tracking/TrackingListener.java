package com.draratix.android.sdk.tracking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * An interface for tracking events.
 */
public interface TrackingListener {

    /**
     * Every method is a suspend function seen from Java: it returns Unit when done, or the
     * suspended marker if it paused.
     */
    Object trackAfterDelay(long duration, Continuation<? super Unit> continuation);

    /**
     * The quartile, midpoint and complete events below mark progress through the media; the order
     * of calls is up to the caller.
     */
    Object trackStart(Continuation<? super Unit> completion);

    Object trackPause(Continuation<? super Unit> completion);

    Object trackResume(Continuation<? super Unit> completion);

    Object trackSkip(Continuation<? super Unit> completion);

    Object trackMute(Continuation<? super Unit> completion);

    Object trackUnmute(Continuation<? super Unit> completion);

    Object trackFullscreen(Continuation<? super Unit> completion);

    Object trackExitFullscreen(Continuation<? super Unit> completion);

    Object trackClose(Continuation<? super Unit> completion);

    Object trackClick(Continuation<? super Unit> completion);

    Object trackFirstQuartile(Continuation<? super Unit> completion);

    Object trackMidpoint(Continuation<? super Unit> completion);

    Object trackThirdQuartile(Continuation<? super Unit> completion);

    Object trackComplete(Continuation<? super Unit> completion);
}
