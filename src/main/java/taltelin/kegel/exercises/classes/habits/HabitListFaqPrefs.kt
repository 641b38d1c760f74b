/*
 * Stores in the "myprefs" preferences file whether the habit list FAQ banner should show; it reads
 * true until dismissBanner writes false, and nothing here sets it back.
 */
package taltelin.kegel.exercises.classes.habits

import android.content.Context

import androidx.core.content.edit

class HabitListFaqPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)

    fun shouldShowBanner(): Boolean = prefs.getBoolean(KEY_SHOW_HABIT_LIST_FAQ_BANNER, true)

    fun dismissBanner() {
        prefs.edit { putBoolean(KEY_SHOW_HABIT_LIST_FAQ_BANNER, false) }
    }

    private companion object {
        const val KEY_SHOW_HABIT_LIST_FAQ_BANNER = "show_habit_list_faq_banner"
    }
}
