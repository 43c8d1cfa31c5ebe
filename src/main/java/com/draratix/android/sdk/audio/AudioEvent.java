package com.draratix.android.sdk.audio;

/**
 * An audio event, as passed to {@link AudioEventListener}.
 */
public class AudioEvent {
}
