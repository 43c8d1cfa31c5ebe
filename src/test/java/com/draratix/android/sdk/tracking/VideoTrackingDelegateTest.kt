/*
 * Checks how VideoTrackingDelegate turns playback positions and player calls into tracker events,
 * using proxies that record each call by name. Positions go through trackRange in milliseconds
 * against a 10000 ms video. The first report with a positive duration sends trackStart, and each
 * quartile goes once its threshold is passed. trackAfterDelay goes once per new whole second.
 * Start, quartiles, complete, skip and close go once; pause, resume, mute, click and fullscreen go
 * every time.
 */
package com.draratix.android.sdk.tracking

import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class VideoTrackingDelegateTest {

    private val delegate = VideoTrackingDelegate()
    private val events = mutableListOf<String>()

    /**
     * A tracker that records each event it is given, with trackAfterDelay's seconds.
     */
    private fun recordingTracker(events: MutableList<String>) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingListener::class.java)) { _, method, args ->
            events += if (args.size > 1) "${method.name} ${args[0]}" else method.name
            Unit
        } as TrackingListener

    /**
     * With 10000 ms, the quartile thresholds are 2500, 5000 and 7500.
     */
    private fun playTo(vararg positions: Long) = runBlocking {
        positions.forEach { delegate.trackRange(10000, it) }
    }

    @Test
    fun passesAPlayedVideoOnToEveryTracker() = runBlocking {
        val otherEvents = mutableListOf<String>()
        delegate.trackWith(recordingTracker(events))
        delegate.trackWith(recordingTracker(otherEvents))

        // 0 starts and sends second 0; 3000, 6000 and 8000 each pass one more threshold.
        playTo(0, 3000, 6000, 8000)
        delegate.trackPause()
        delegate.trackResume()
        delegate.trackPause()
        delegate.trackResume()
        delegate.trackSkip()
        delegate.trackClose()
        delegate.trackComplete()

        assertEquals(
            listOf(
                "trackStart", "trackAfterDelay 0",
                "trackFirstQuartile", "trackAfterDelay 3",
                "trackMidpoint", "trackAfterDelay 6",
                "trackThirdQuartile", "trackAfterDelay 8",
                "trackPause", "trackResume", "trackPause", "trackResume",
                "trackSkip", "trackClose", "trackComplete"
            ),
            events
        )
        // The second tracker got the same events in the same order.
        assertEquals(events, otherEvents)
    }

    @Test
    fun quartilesFireOnlyPastTheirThresholdButSeveralAtOnce() = runBlocking {
        delegate.trackWith(recordingTracker(events))

        playTo(2500, 5000, 7500)
        // Thresholds are exclusive: at 2500 the first quartile waits and goes out at 5000. Seconds
        // truncate, so 7500 sends 7.
        assertEquals(listOf("trackStart", "trackAfterDelay 2", "trackFirstQuartile", "trackAfterDelay 5", "trackMidpoint", "trackAfterDelay 7"), events)

        events.clear()
        playTo(9000)
        assertEquals(listOf("trackThirdQuartile", "trackAfterDelay 9"), events)

        events.clear()
        val jump = VideoTrackingDelegate()
        jump.trackWith(recordingTracker(events))
        jump.trackRange(10000, 8000)
        // A jump to 8000 sends every passed quartile at once, in order, then the seconds.
        assertEquals(listOf("trackStart", "trackFirstQuartile", "trackMidpoint", "trackThirdQuartile", "trackAfterDelay 8"), events)
    }

    @Test
    fun trackAfterDelayGoesOutOncePerWholeSecondAndANonPositiveDurationIsIgnored() = runBlocking {
        delegate.trackWith(recordingTracker(events))
        delegate.trackRange(0, 500)
        delegate.trackRange(-1, 500)
        // A duration of 0 or -1 drops the report entirely, trackStart included.
        assertEquals(emptyList<String>(), events)

        playTo(1000, 1500, 1999, 2000)
        // 1500 and 1999 truncate to second 1, already sent.
        assertEquals(listOf("trackStart", "trackAfterDelay 1", "trackAfterDelay 2"), events)
    }

    @Test
    fun oneShotEventsGoOutOnceAndTheOthersEveryTime() = runBlocking {
        delegate.trackWith(recordingTracker(events))
        // 9000 passes every threshold, so start and quartiles are spent before the direct calls.
        playTo(9000)
        events.clear()

        repeat(2) {
            delegate.trackStart()
            delegate.trackFirstQuartile()
            delegate.trackMidpoint()
            delegate.trackThirdQuartile()
            delegate.trackComplete()
            delegate.trackSkip()
            delegate.trackClose()
            delegate.trackMute()
            delegate.trackUnmute()
            delegate.trackClick()
            delegate.trackFullscreen()
            delegate.trackExitFullscreen()
            delegate.trackAfterDelay(4)
        }

        val once = listOf("trackComplete", "trackSkip", "trackClose")
        val everyTime = listOf("trackMute", "trackUnmute", "trackClick", "trackFullscreen", "trackExitFullscreen", "trackAfterDelay 4")
        // Complete, skip and close go out only in the first round. A direct trackAfterDelay(4)
        // goes each time, unlike seconds reached through positions.
        assertEquals(once + everyTime + everyTime, events)
    }
}
