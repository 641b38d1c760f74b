/*
 * Stores app settings as key/value pairs in two stores: a private preferences file named "myprefs"
 * and the default shared preferences, which hold only the three break-tip keys. Each getter
 * returns a fixed default while its key is absent. Each setter uses apply(), which updates the
 * in-memory values at once and writes to disk in the background. initUnitFromLocaleIfNeeded writes
 * "unit" only when it is missing, so a value already stored by setUnit wins.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context
import androidx.preference.PreferenceManager
import taltelin.kegel.exercises.R
import java.util.Locale

object MSetting {

    /**
     * Returns true until setSex has stored a value.
     */
    fun getSex(context: Context): Boolean {
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("sex", true)
        }

        fun setSex(cont: Context, sex: Boolean) {
            val prefs = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putBoolean("sex", sex)
            editor.apply()
        }

        fun getCompIcon(context: Context): Int {
            return R.drawable.ats_male
        }

        /**
         * Defaults to true; initUnitFromLocaleIfNeeded stores isMetric under this key, so true
         * means metric there.
         */
        fun getUnit(context: Context): Boolean {
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("unit", true)
        }

        /**
         * Defaults to false until setTimerShowsRemaining stores a value.
         */
        fun getTimerShowsRemaining(context: Context): Boolean {
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("timer_shows_remaining", false)
        }

        fun setTimerShowsRemaining(cont: Context, value: Boolean) {
            val prefs = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val ed = prefs.edit()
            ed.putBoolean("timer_shows_remaining", value)
            ed.apply()
        }

        fun setUnit(cont: Context, unit: Boolean) {
            val prefs = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val ed = prefs.edit()
            ed.putBoolean("unit", unit)
            ed.apply()
        }

        /**
         * Sets the measurement-system preference from the device locale if it has not been
         * set yet; US, Liberia and Myanmar default to non-metric. An existing "unit" value
         * is never touched.
         */
        fun initUnitFromLocaleIfNeeded(context: Context) {
            val prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            if (prefs.contains("unit")) return
            val country = Locale.getDefault().country
            val nonMetricCountries = setOf("US", "LR", "MM")
            // Example: a default locale with country "US" stores false, and "DE" stores true,
            // because only the three listed codes count as non-metric.
            val isMetric = country !in nonMetricCountries
            prefs.edit().putBoolean("unit", isMetric).apply()
        }

        /**
         * Defaults to true; no method here sets it back to true once it has been cleared.
         */
        fun isNeedEducationInTraining(cont: Context): Boolean {
            return cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isNeedEducationInTraining", true)
        }

        /**
         * Only ever stores false, so it works as a one-way switch.
         */
        fun setNeedEducationInTraining(cont: Context) {
            val prefs = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val edit = prefs.edit()
            edit.putBoolean("isNeedEducationInTraining", false)
            edit.apply()
        }

        fun isAddingSettingsExpanded(context: Context): Boolean {
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("atsSettingsExpanded", false)
        }

        fun setAddingSettingsExpanded(cont: Context, value: Boolean) {
            val prefs = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val edit = prefs.edit()
            edit.putBoolean("atsSettingsExpanded", value)
            edit.apply()
        }

        /**
         * These keys are read and written through the default shared preferences, not "myprefs".
         */
        private const val KEY_BREAK_TIPS_ENABLED = "prefShowBreakTips"
        private const val KEY_BREAK_TIPS_AUTO_DISABLED = "prefShowBreakTipsAutoDisabled"
        private const val KEY_BREAK_TIP_INDEX = "prefBreakTipIndex"

        fun isBreakTipsEnabled(context: Context): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(KEY_BREAK_TIPS_ENABLED, true)
        }

        /**
         * Returns 0 until a value is stored.
         */
        fun getBreakTipIndex(context: Context): Int {
            return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(KEY_BREAK_TIP_INDEX, 0)
        }

        /**
         * Stores the value as given, with no range check.
         */
        fun setBreakTipIndex(context: Context, value: Int) {
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putInt(KEY_BREAK_TIP_INDEX, value).apply()
        }

        /**
         * From week 3 on, disables workout tips in breaks once.
         */
        fun applyBreakTipsAutoDisableIfNeeded(context: Context, week: Int) {
            // Weeks 1 and 2 return without reading or writing anything.
            if (week < 3) return
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            // Once the auto-disabled marker is true, later calls return here, even if tips were
            // turned back on afterwards.
            if (prefs.getBoolean(KEY_BREAK_TIPS_AUTO_DISABLED, false)) return
            // Example: week 3 with no marker stores enabled=false and marker=true. Both are in one
            // edit, so they are applied together.
            prefs.edit()
                .putBoolean(KEY_BREAK_TIPS_ENABLED, false)
                .putBoolean(KEY_BREAK_TIPS_AUTO_DISABLED, true)
                .apply()
        }

}
