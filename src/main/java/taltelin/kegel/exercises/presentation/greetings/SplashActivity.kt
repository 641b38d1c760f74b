/*
 * Shows a full-screen splash image laid out behind the system bars, then after one second opens
 * MainActivity and finishes itself. The launch is one stored Runnable posted to a main-thread
 * handler, so onDestroy can cancel exactly that post and keep MainActivity from opening once the
 * splash is gone. The base context is passed through LocaleHelper.onAttach before the activity
 * uses it.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.bumptech.glide.Glide
import taltelin.kegel.exercises.MainActivity
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ActivitySplashBinding
import taltelin.kegel.exercises.helpers.LocaleHelper

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    /**
     * Delay in milliseconds before launch runs.
     */
    private val animTime: Long = 1000
    private val handler = Handler(Looper.getMainLooper())
    private val launchRunnable = Runnable { launch() }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Below API 30 the deprecated system UI flags let content extend under the status bar.
        // From API 30 setDecorFitsSystemWindows below handles this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // Hidden system bars can be brought back temporarily with a swipe.
            binding.root.windowInsetsController?.setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            )
        }
        Glide.with(this)
            .load(R.drawable.splach_img_mainx).into(binding.asfPeople)
        // Posting the stored Runnable, not a fresh lambda, is what lets onDestroy remove it by
        // reference.
        handler.postDelayed(launchRunnable, animTime)
    }

    @Suppress("DEPRECATION")
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(
            LocaleHelper.onAttach(base)
        )
    }

    override fun onDestroy() {
        handler.removeCallbacks(launchRunnable)
        super.onDestroy()
    }

    private fun launch() {
        MainActivity.start(this)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }
}
