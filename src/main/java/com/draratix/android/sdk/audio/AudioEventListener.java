package com.draratix.android.sdk.audio;

/**
 * An interface that is triggered by audio events.
 */
public interface AudioEventListener {

    /**
     * Called when an audio event occurs.
     *
     * @param sdkEvent the {@link AudioEvent} that occurred
     */
    void onEvent(AudioEvent sdkEvent);
}
