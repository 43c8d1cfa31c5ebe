/*
 * Checks under Robolectric how foreground, background and volume changes reach ad sessions, a
 * listener and the tree walker, by reading the scripts evaluated in the session's web view. Each
 * test starts with a started session over that web view and this process listed as cached with
 * ActivityManager. Activity stops and starts come from Robolectric's controller; volume changes
 * come from AudioManager plus a settings notification.
 */
package com.iab.omid.library.adcolony.b

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.media.AudioManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.webkit.WebView
import com.iab.omid.library.adcolony.walking.TreeWalker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.iab.omid.library.adcolony.adsession.a as AdSession

@RunWith(RobolectricTestRunner::class)
class ForegroundAndVolumeTest {

    private val application = RuntimeEnvironment.getApplication()
    private val webView = WebView(application)
    /**
     * The constructor adds the session to the static registry and hands the web view to its
     * publisher.
     */
    private val adSession = AdSession(webView)

    @Before
    fun setUp() {
        adSession.a()
        val process = RunningAppProcessInfo().apply {
            pid = Process.myPid()
            importance = RunningAppProcessInfo.IMPORTANCE_CACHED
        }
        // ActivityManager then reports this process, by pid, with the cached importance.
        shadowOf(application.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
    }

    @After
    fun tearDown() {
        // The registry is a static singleton, so the session is finished rather than carried into
        // the next test.
        adSession.b()
        b.a().c()
    }

    private fun lastScript() = shadowOf(webView).lastEvaluatedJavascript

    @Test
    fun activityStopAndStartReachTheActiveSessionsAndTheListener() {
        val changes = mutableListOf<Boolean>()
        b.a().a(application)
        b.a().a(b.a { changes += it })
        b.a().b()
        assertTrue(lastScript().contains("foregrounded"))

        val activity = Robolectric.buildActivity(Activity::class.java).create().start()
        activity.stop()
        assertTrue(lastScript().contains("backgrounded"))
        activity.start()
        assertTrue(lastScript().contains("foregrounded"))
        // The listener heard only the stop and the start, false then true, not the earlier
        // foregrounded script.
        assertEquals(listOf(false, true), changes)
    }

    @Test
    fun volumeChangeReachesTheSessionsAndIsKept() {
        val audioManager = application.getSystemService(AudioManager::class.java)!!
        // Volume 0 before watching begins, so the maximum later is a change.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        f_2.a().a(application)
        f_2.a().b()

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
        // The observer watches this URI, so the test notifies it after changing the volume.
        application.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        // Delivers the change queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        f_2.a().c()

        // Maximum over maximum gives 1, still reported after the last call.
        assertEquals(1f, f_2.a().d())
        assertTrue(lastScript().contains("setDeviceVolume(1.0)"))
    }

    @Test
    fun goingToTheForegroundOrBackgroundStartsOrPausesTheWalker() {
        b.a().a(application)
        f_2.a().a(application)
        f_2.a().b()
        assertTrue(TreeWalker.getInstance().isWalking)

        val activity = Robolectric.buildActivity(Activity::class.java).create().start()
        activity.stop()
        // With the only activity stopped, the walker stops; restarting the activity restarts it.
        assertFalse(TreeWalker.getInstance().isWalking)
        activity.start()
        assertTrue(TreeWalker.getInstance().isWalking)

        f_2.a().c()
        assertFalse(TreeWalker.getInstance().isWalking)
    }
}
