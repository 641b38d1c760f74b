package taltelin.kegel.exercises

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Starts the app as a launcher would and follows the activities it opens. */
object Launch {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** As if the questionnaire had been finished before. */
    fun markOnboardingDone() {
        app.getSharedPreferences("myprefs", 0).edit().putBoolean("needShowGreetings", false).commit()
    }

    fun launcherIntent(): Intent {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        return main.setComponent(ComponentName(app.packageName, info.targetActivity ?: info.name))
    }

    /** Starts [intent]'s activity, lets the main looper run [ms], then follows each activity started meanwhile. */
    fun start(intent: Intent = launcherIntent(), ms: Long = 1500): Activity {
        var front = open(intent, ms)
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return front
            front = open(next, ms)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent, ms: Long = 0): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        return activity
    }

    /** Runs the main looper until [done] holds, giving background (IO) work up to ~20 s. */
    fun settle(done: () -> Boolean): Boolean {
        repeat(1000) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return true; Thread.sleep(20) }
        return false
    }

    /** Taps the middle of [v] as a finger would: the touch goes to whichever view lies there in its window. */
    fun tap(v: View) {
        val xy = IntArray(2).also { v.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[0] + v.width / 2f, xy[1] + v.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Scrolls Home's block list to its end until [found] holds. */
    fun scrollHomeUntil(home: Activity, found: () -> Boolean): Boolean = settle {
        if (found()) return@settle true
        val rv = home.findViewById<RecyclerView>(R.id.fhmRV)
        rv?.adapter?.let { rv.scrollToPosition(it.itemCount - 1) }
        false
    }

    fun screenshot(activity: Activity, file: File) {
        val v = activity.window.decorView
        val bmp = Bitmap.createBitmap(v.width.coerceAtLeast(360), v.height.coerceAtLeast(640), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
