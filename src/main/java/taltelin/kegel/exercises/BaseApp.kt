/*
 * Application class that gives each Android 9+ process its own WebView data directory and runs
 * one-time setup only in the main process. That setup records the app start, applies the stored
 * night mode, normalizes icon components and activates the Adapty SDK.
 */
package taltelin.kegel.exercises

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import taltelin.kegel.exercises.helpers.AppStartDataManager
import taltelin.kegel.exercises.helpers.DNTheme
import taltelin.kegel.exercises.helpers.IconSwitcher

class BaseApp : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Android 9+: отдельный каталог данных WebView для каждого процесса.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = getProcessName()
            if (processName.isNotEmpty()) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val currentProcessName = if (Build.VERSION.SDK_INT >= 28) getProcessName() else packageName
        // Below API 28 the package name is used as the process name, so this check always passes
        // there and every process runs the setup.
        if (currentProcessName != packageName) return  // не main — не инициализируем синглтоны

        AppStartDataManager(this).setAppStart()

        val themeMode = DNTheme(this).currentMode
        // The default night mode is set here, before any activity is created, so the first screen
        // already starts in the stored mode.
        AppCompatDelegate.setDefaultNightMode(themeMode)
        IconSwitcher(this).normalizeComponents()

        Adapty.activate(
            this.applicationContext,
            AdaptyConfig.Builder("YOUR_ADAPTY_PUBLIC_SDK_KEY").build()
        )
    }
}
