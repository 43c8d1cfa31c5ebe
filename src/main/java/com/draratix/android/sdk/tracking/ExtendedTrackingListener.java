package com.draratix.android.sdk.tracking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * An extension of {@link TrackingListener} supporting additional events.
 */
public interface ExtendedTrackingListener extends TrackingListener {

    /**
     * Reports the playback position within the media's duration, both in milliseconds.
     */
    Object trackRange(long duration, long position, Continuation<? super Unit> completion);

    /**
     * Adds a listener that receives the tracking events from then on.
     */
    Object trackWith(TrackingListener tracker, Continuation<? super Unit> completion);
}
