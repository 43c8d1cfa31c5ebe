package com.draratix.android.sdk.tracking;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * An extension of {@link TrackingListener} supporting additional events.
 */
public interface ExtendedTrackingListener extends TrackingListener {

    /**
     * Reports a position range from lowerBound to upperBound; this interface sets no unit and no
     * ordering rule for the bounds.
     */
    Object trackRange(long lowerBound, long upperBound, Continuation<? super Unit> completion);

    /**
     * Passes tracking to another listener, given as impressionResolver.
     */
    Object trackWith(TrackingListener impressionResolver, Continuation<? super Unit> completion);
}
