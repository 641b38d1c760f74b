/*
 * Drives the launcher entry under Robolectric with native graphics and checks which activity ends
 * up in front. With no idle time that is the splash screen. On a first run it is the welcome
 * screen. Once onboarding is marked done it is MainActivity. The two run tests also print the
 * front class and save a PNG of its window under target.
 */
package taltelin.kegel.exercises

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import taltelin.kegel.exercises.presentation.greetings.GreetingsActivityStarter
import taltelin.kegel.exercises.presentation.greetings.SplashActivity
import java.io.File
import java.time.Duration

/** The README's start command: the launcher entry, past the splash delay; prints and shoots the front screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {
    @Test
    fun launcherOpensSplash() {
        assertEquals(SplashActivity::class.java, Launch.start(ms = 0).javaClass)
    }

    @Test
    fun backOnSplashOpensNothingLater() {
        // The controller is kept so the splash can be paused, stopped and destroyed after back.
        // The looper then runs two seconds past the splash delay to show that no activity was
        // queued.
        val c = Robolectric.buildActivity(SplashActivity::class.java, Launch.launcherIntent()).setup()
        c.get().onBackPressedDispatcher.onBackPressed()
        c.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(Launch.app).nextStartedActivity)
    }

    @Test
    fun firstRunEndsOnWelcome() {
        val front = Launch.start()
        println("In front (first run): ${front.javaClass.name}")
        Launch.screenshot(front, File("target/start-first-run.png"))
        assertEquals(GreetingsActivityStarter::class.java, front.javaClass)
    }

    @Test
    fun laterRunEndsOnHome() {
        Launch.markOnboardingDone()
        val front = Launch.start()
        println("In front: ${front.javaClass.name}")
        Launch.screenshot(front, File("target/start.png"))
        assertEquals(MainActivity::class.java, front.javaClass)
    }
}
