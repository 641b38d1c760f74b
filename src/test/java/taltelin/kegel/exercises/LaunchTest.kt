package taltelin.kegel.exercises

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import taltelin.kegel.exercises.presentation.greetings.SplashActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {
    /** The README's start command: the launcher entry, past the splash delay; prints and shoots the front screen. */
    @Test
    fun startsFromLauncher() {
        val front = Launch.start(ms = 0)
        println("In front: ${front.javaClass.name}")
        Launch.screenshot(front, File("target/start.png"))
        assertEquals(SplashActivity::class.java, front.javaClass)
    }
}
