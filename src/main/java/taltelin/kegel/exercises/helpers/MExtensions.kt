package taltelin.kegel.exercises.helpers

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.view.WindowCompat

/**
 * Utility object containing extension functions for UI configurations.
 */
object MExtensions {

    /**
     * Makes the Activity draw edge-to-edge behind the system bars with transparent bar backgrounds.
     * Supports both legacy SystemUiVisibility and modernized WindowInsetsController APIs.
     */
    fun Activity.enableTransparentEdgeToEdge() {
        // Before API 30, these layout flags place content under the bars. From API 30,
        // setDecorFitsSystemWindows(false) does the same.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        // Bar colors only take effect while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // Hidden bars reappear only briefly on swipe.
            window.decorView.windowInsetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
    @JvmName("enableTransparentEdgeToEdgeOf") fun enableTransparentEdgeToEdge(a: Activity) = a.enableTransparentEdgeToEdge()
}
