/*
 * Holds the chosen day-night mode, loading it from the "myprefs" preferences at construction and
 * writing it back whenever setTheme receives a valid index.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit

/**Day-night theme holder plus the user's stored preference.*/
class DNTheme(val context: Context) {
    /**
     * If the preferences cannot be opened, prefs is null: the mode starts at MODE_NIGHT_NO and
     * saves are silently skipped.
     */
    private val prefs = runCatching {
        context.applicationContext.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
    }.getOrNull()

    /**
     * Currently selected theme: MODE_NIGHT_YES / MODE_NIGHT_NO /
     * MODE_NIGHT_FOLLOW_SYSTEM.
     */
    var currentMode: Int = prefs?.getInt(KEY_THEME, AppCompatDelegate.MODE_NIGHT_NO)
        ?: AppCompatDelegate.MODE_NIGHT_NO
        private set

    /**
     * Maps 0, 1 and 2 to no, yes and follow-system, and only stores the mode; nothing here applies
     * it to AppCompatDelegate.
     */
    fun setTheme(id: Int) {
        currentMode = when(id) {
            0 -> AppCompatDelegate.MODE_NIGHT_NO
            1 -> AppCompatDelegate.MODE_NIGHT_YES
            2 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else -> return // invalid index - keep the saved value
        }
        saveMode()
    }

    private fun saveMode() {
        prefs?.edit {
            putInt(KEY_THEME, currentMode)
        }
    }

    companion object {
        private const val KEY_THEME = "DNTheme"
    }
}
