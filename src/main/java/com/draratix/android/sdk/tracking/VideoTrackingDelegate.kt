/*
 * Turns video playback progress into tracking events and forwards them to every registered
 * listener. Each method takes the same coroutine mutex, so position updates and direct event calls
 * run one at a time and read and write the sent flags under one lock. Start, quartile, complete,
 * close and skip reach listeners at most once, whether trackRange or the matching direct call
 * sends them first. Pause, resume, mute, unmute, fullscreen, exit fullscreen and click are
 * forwarded on every call, and a listener added with trackWith gets only events sent after it
 * joins.
 */
package com.draratix.android.sdk.tracking

import java.util.Collections
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class VideoTrackingDelegate : ExtendedTrackingListener {
    /**
     * Kotlin's Mutex is not reentrant, so a listener that calls back into this delegate while an
     * event is being forwarded would wait forever for the lock.
     */
    private val mutex = Mutex()

    private val trackers: MutableList<TrackingListener> = Collections.synchronizedList(mutableListOf())
    /**
     * Whole seconds already reported by trackRange; it never clears them, so seeking back to a
     * reported second does not report it again.
     */
    private val reportedSeconds: MutableSet<Long> = Collections.synchronizedSet(mutableSetOf())

    /**
     * These flags only ever change from false to true; nothing resets them.
     */
    private var started = false
    private var firstQuartileSent = false
    private var midpointSent = false
    private var thirdQuartileSent = false
    private var completeSent = false
    private var closeSent = false
    private var skipSent = false

    /**
     * Position is divided by 1000 for seconds, so both values are taken as milliseconds. Complete
     * is never derived from position; trackComplete must be called for it.
     */
    override suspend fun trackRange(duration: Long, position: Long) {
        mutex.withLock {
            // Zero or negative duration returns before the division and sends nothing, not even
            // start.
            if (duration <= 0) {
                return
            }
            val currentSeconds = position / 1000

            // Example: duration 20000 and position 5200 give 0.26, so the first quartile fires,
            // and currentSeconds is 5. Because the checks use strict greater-than, exactly 0.25
            // does not fire it.
            val fractionalDuration = position.toFloat() / duration
            if (!started) {
                started = true
                trackers.forEach {
                    it.trackStart()
                }
            }

            // The checks are independent, so one update past 0.75, as after a seek, sends first
            // quartile, midpoint and third quartile in that order in a single call.
            if (firstQuartileSent.not() && fractionalDuration > 0.25) {
                firstQuartileSent = true
                trackers.forEach {
                    it.trackFirstQuartile()
                }
            }

            if (midpointSent.not() && fractionalDuration > 0.5) {
                midpointSent = true
                trackers.forEach {
                    it.trackMidpoint()
                }
            }
            if (thirdQuartileSent.not() && fractionalDuration > 0.75) {
                thirdQuartileSent = true
                trackers.forEach {
                    it.trackThirdQuartile()
                }
            }

            // Quartiles are already checked above, so a repeated second still sends any due
            // quartile. This return leaves trackRange and releases the lock.
            if (reportedSeconds.contains(currentSeconds)) {
                return
            }
            reportedSeconds.add(currentSeconds)

            trackers.forEach {
                it.trackAfterDelay(currentSeconds)
            }
        }
    }

    /**
     * The list is not deduplicated, so adding the same listener twice delivers each event to it
     * twice.
     */
    override suspend fun trackWith(tracker: TrackingListener) {
        mutex.withLock {
            trackers.add(tracker)
        }
    }

    /**
     * Shares the started flag with trackRange, so whichever runs first is the only one that sends
     * start.
     */
    override suspend fun trackStart() {
        mutex.withLock {
            if (started) {
                return
            }
            started = true

            trackers.forEach {
                it.trackStart()
            }
        }
    }

    override suspend fun trackPause() {
        mutex.withLock {
            trackers.forEach {
                it.trackPause()
            }
        }
    }

    override suspend fun trackResume() {
        mutex.withLock {
            trackers.forEach {
                it.trackResume()
            }
        }
    }

    override suspend fun trackSkip() {
        mutex.withLock {
            if (skipSent) {
                return
            }
            skipSent = true
            trackers.forEach {
                it.trackSkip()
            }
        }
    }

    override suspend fun trackFullscreen() {
        mutex.withLock {
            trackers.forEach {
                it.trackFullscreen()
            }
        }
    }

    override suspend fun trackExitFullscreen() {
        mutex.withLock {
            trackers.forEach {
                it.trackExitFullscreen()
            }
        }
    }

    override suspend fun trackClose() {
        mutex.withLock {
            if (closeSent) {
                return
            }
            closeSent = true
            trackers.forEach {
                it.trackClose()
            }
        }
    }

    override suspend fun trackFirstQuartile() {
        mutex.withLock {
            if (firstQuartileSent) {
                return
            }
            firstQuartileSent = true
            trackers.forEach {
                it.trackFirstQuartile()
            }
        }
    }

    override suspend fun trackMidpoint() {
        mutex.withLock {
            if (midpointSent) {
                return
            }
            midpointSent = true
            trackers.forEach {
                it.trackMidpoint()
            }
        }
    }

    override suspend fun trackThirdQuartile() {
        mutex.withLock {
            if (thirdQuartileSent) {
                return
            }
            thirdQuartileSent = true
            trackers.forEach {
                it.trackThirdQuartile()
            }
        }
    }

    override suspend fun trackComplete() {
        mutex.withLock {
            if (completeSent) {
                return
            }
            completeSent = true
            trackers.forEach {
                it.trackComplete()
            }
        }
    }

    override suspend fun trackMute() {
        mutex.withLock {
            trackers.forEach {
                it.trackMute()
            }
        }
    }

    override suspend fun trackUnmute() {
        mutex.withLock {
            trackers.forEach {
                it.trackUnmute()
            }
        }
    }

    override suspend fun trackClick() {
        mutex.withLock {
            trackers.forEach {
                it.trackClick()
            }
        }
    }

    /**
     * Unlike trackRange, this neither checks nor records reportedSeconds, so every call is
     * forwarded.
     */
    override suspend fun trackAfterDelay(duration: Long) {
        mutex.withLock {
            trackers.forEach {
                it.trackAfterDelay(duration)
            }
        }
    }
}
