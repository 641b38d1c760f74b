package taltelin.kegel.exercises.presentation.home

import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit
import java.util.Calendar

/**
 * Трэкер игнорирования карточки "Сделай тренировку привычкой".
 *
 * Правила:
 * - markShownToday(): +1 к счётчику и обновляет last_shown_date (idempotent в рамках одного дня)
 * - markClicked(): обнуляет days_ignored
 */
class HabitsPromoPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("home_habits_promo", MODE_PRIVATE)

    /** Число дней показа карточки с последнего нажатия */
    val daysIgnored: Int get() = prefs.getInt(KEY_DAYS_IGNORED, 0)

    fun markShownToday() {
        val todayKey = todayKey()
        // A second call on the same day returns here, so each day adds at most one.
        if (prefs.getInt(KEY_LAST_SHOWN_DATE, 0) == todayKey) return
        prefs.edit {
            putInt(KEY_LAST_SHOWN_DATE, todayKey)
            putInt(KEY_DAYS_IGNORED, prefs.getInt(KEY_DAYS_IGNORED, 0) + 1)
        }
    }

    fun markClicked() {
        // last_shown_date is kept, so showing again the same day after a click adds nothing.
        prefs.edit { putInt(KEY_DAYS_IGNORED, 0) }
    }

    private fun todayKey(): Int {
        val c = Calendar.getInstance()
        // MONTH is zero-based, hence the +1. The key reads as yyyymmdd digits, so later days
        // compare larger.
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH)
    }

    companion object {
        const val MIN_DAYS_TO_DEMOTE = 4
        private const val KEY_LAST_SHOWN_DATE = "last_shown_date"
        private const val KEY_DAYS_IGNORED = "days_ignored"
    }
}
