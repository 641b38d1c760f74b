/*
 * Builds the app's settings screen from the settings XML resource and reacts to taps on its
 * entries. onCreatePreferences fills summaries, the pro entry and the ad-consent entry from stored
 * values. onPreferenceTreeClick routes each tapped key to an activity, dialog or link, and dialog
 * callbacks refresh the matching summaries afterwards. A shared-preferences listener is active
 * only between onStart and onStop and switches the icon when "prefIcon" changes. clearAllProgress
 * wipes stored progress on a background dispatcher behind a blocking progress dialog, then
 * restarts the app.
 */
package taltelin.kegel.exercises

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.consent.ConsentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.classes.ads.MConcent
import taltelin.kegel.exercises.classes.adding.AddingWorkout
import taltelin.kegel.exercises.classes.breath.BreathClear
import taltelin.kegel.exercises.classes.habits.HabitDbManager
import taltelin.kegel.exercises.classes.info.InfoData
import taltelin.kegel.exercises.classes.measure.MeasParams
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.classes.rate.DialogReview
import taltelin.kegel.exercises.classes.rate.PreRate
import taltelin.kegel.exercises.classes.stats.AchData
import taltelin.kegel.exercises.classes.stats.AchManager
import taltelin.kegel.exercises.classes.strength.StrengthManager
import taltelin.kegel.exercises.classes.training.DialogSetTime
import taltelin.kegel.exercises.classes.training.TrainingHarder
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.classes.workout.Workout
import taltelin.kegel.exercises.helpers.AppStartDataManager
import taltelin.kegel.exercises.helpers.DNTheme
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.DialogSelector
import taltelin.kegel.exercises.helpers.DialogSelectorOptions
import taltelin.kegel.exercises.helpers.IconSwitcher
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.ShareApp
import taltelin.kegel.exercises.presentation.home.BlockKey
import taltelin.kegel.exercises.presentation.home.PendingBlockUpdatesPrefs

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Registered in onStart and unregistered in onStop, so it only runs while the fragment is
     * started and requireContext cannot fail here; every key other than "prefIcon" is ignored.
     */
    private val prefsListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                "prefIcon" -> {
                    val appContext = requireContext()
                    IconSwitcher(appContext).switch()
                    // The view can already be gone, so the confirmation Snackbar is skipped rather
                    // than failing.
                    view?.let { Snackbar.make(it, R.string.prefIconUpdated, Snackbar.LENGTH_SHORT).show() }
                }
            }

        }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
        // Reached after setPreferencesFromResource, so a missing context only skips filling in the
        // summaries.
        val appContext = context ?: return
        // MSetting.getUnit returning true picks the kg string and false picks the lb string, each
        // with a period appended; the prefUnits dialog callback rebuilds this same text.
        findPreference<Preference?>("prefUnits")
            ?.summary = getString(if (MSetting.getUnit(appContext)) R.string.weight_kg else R.string.weight_lb) + "."
        findPreference<Preference?>("prefBreakTime")
            ?.summary = DTFormatter.getLength(appContext, Workout.getBreakTime(appContext), false)

        // Holds whether the ad-consent entry should be visible; for pro users it is forced to
        // false below.
        var adsPersonalized = MConcent.isAdsPersonal(appContext)
        if (Money.isProEnabled(appContext)) {
            findPreference<Preference?>("prefPro")?.also {
                it.title = getString(R.string.money2HasPro)
                // The empty summary replaces the default text from the XML once pro is active.
                it.summary = ""
                it.setIcon(R.drawable.ic_check)
            }
            adsPersonalized = false
        }

        findPreference<Preference?>("pref_ads")?.also {
            // Visibility uses the pro-adjusted flag, while the summary below reads
            // MConcent.isAdsPersonal again, so a pro user gets a hidden entry whose summary still
            // reflects the stored consent.
            it.isVisible = adsPersonalized
            val summaryRes = if (MConcent.isAdsPersonal(appContext)) {
                R.string.pref_ads_on
            } else {
                R.string.pref_ads_off
            }
            it.summary = getString(summaryRes)
        }
    }

    /**
     * Each handled key returns true to mark the tap as consumed; any other key goes to the base
     * class.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            "prefWidget" -> {
                SettingsWidgetActivity.start(requireActivity())
                return true
            }
            "prefVoice" -> {
                SettingsTtsActivity.start(requireActivity())
                return true
            }
            "prefSounds" -> {
                SettingsSoundsActivity.start(requireActivity())
                return true
            }
            "prefMode" -> {
                DialogSelectorOptions.init(requireActivity(), getString(R.string.prefMode), listOf(
                    R.drawable.ic_mode_day, R.drawable.ic_mode_night, R.drawable.ic_mode_auto
                ), listOf(getString(R.string.prefMode0), getString(R.string.prefMode1), getString(R.string.prefMode2)), false,
                    object : DialogSelectorOptions.DSResult {
                        // The index follows the order of the two lists above, so 0 is the
                        // prefMode0 entry with the day icon and 2 is the prefMode2 entry with the
                        // auto icon.
                        override fun resultant(i: Int) {
                            val appContext = requireContext()
                            DNTheme(appContext).also {
                                it.setTheme(i)
                                // The night mode is taken from DNTheme.currentMode after setTheme,
                                // so the mode applied is whatever DNTheme derives from the index.
                                AppCompatDelegate.setDefaultNightMode(it.currentMode)
                            }
                            // Recreating the activity makes it pick up the new night mode right
                            // away.
                            requireActivity().recreate()
                        }
                    })
                return true
            }
            "prefUnits" -> {
                DialogSelector(requireActivity(),
                    object : DialogSelector.SetResult {
                        // Rereads the stored unit after the dialog closes, so the summary shows
                        // whatever the dialog saved.
                        override fun result() {
                            findPreference<Preference>("prefUnits")
                                ?.summary = getString(if (MSetting.getUnit(requireActivity()))
                                R.string.weight_kg else R.string.weight_lb) + "."
                        }
                    })
                return true
            }
            "prefBreakTime" -> {
                DialogSetTime(requireActivity(), object : DialogSetTime.DialogSetTimeResult {
                    // Recomputes the summary from Workout.getBreakTime so it matches the newly
                    // stored break length.
                    override fun result() {
                        findPreference<Preference>("prefBreakTime")
                            ?.summary = DTFormatter.getLength(
                                requireContext(),
                                Workout.getBreakTime(requireContext()),
                                false)
                    }
                })
                return true
            }
            "prefResp" -> {
                val builder = MaterialAlertDialogBuilder(requireActivity())
                builder.setTitle(getString(R.string.prefResp_v2))
                builder.setMessage(R.string.prefRespText)
                builder.setPositiveButton(getString(R.string.continueGo)) { dialogInterface, _ -> dialogInterface.cancel() }
                builder.setCancelable(true)
                builder.show()
                return true
            }
            "prefbuyrestore" -> {
                Money.startCheckPurchases(requireActivity())
                return true
            }
            "prefrateapp" -> {
                PreRate.rateToGP2(requireActivity())
                return true
            }
            "prefConnect" -> {
                DialogReview(requireActivity(), false, getString(R.string.reviewBetter))
                return true
            }
            "prefotherapps" -> {
                MUtils2.openMarketOrWeb(requireActivity(),
                    "market://developer?id=Sample+Developer",
                    "https://play.google.com/store/apps/developer?id=Sample+Developer")
                return true
            }
            "prefWeb" -> {
                MUtils2.followLink(requireActivity(), "https://kegel.appmaker.example/")
                return true
            }
            "prefTerms" -> {
                MUtils2.followLink(requireActivity(), "https://appmaker.example/en/terms")
                return true
            }
            "prefPolicy" -> {
                MUtils2.followLink(requireActivity(), "https://appmaker.example/en/privacy-policy")
                return true
            }
            "pref_ideas" -> {
                DialogReview(requireActivity(), false, getString(R.string.pref_ideas))
                return true
            }
            "prefNotifications" -> {
                NotifActivity.start(requireActivity())
                return true
            }
            "prefWorkoutsCnt" -> {
                DailyTraining.showDialog(requireActivity(), object : DailyTraining.UpdateDailyWorkouts {
                    // Only marks the calendar and weeks blocks as changed; other home blocks keep
                    // their pending state.
                    override fun update() {
                        PendingBlockUpdatesPrefs(requireActivity()).apply {
                            markChanged(BlockKey.CALENDAR)
                            markChanged(BlockKey.WEEKS)
                        }
                    }
                })
                return true
            }
            "prefAbout" -> {
                AboutActivity.start(requireActivity())
                return true
            }
            "pref_share" -> {
                ShareApp.init(requireActivity())
                return true
            }
            "prefPro" -> {
                Money.startPaywall(requireActivity(), MoneySourceToBuy.SETTINGS)
                return true
            }
            "cleardata" -> {
                // With no context the tap still counts as handled, but no dialog appears.
                val appContext: Context = context ?: return true
                val builder = MaterialAlertDialogBuilder(appContext)
                builder.setTitle(getString(R.string.pref_clear_summary))
                builder.setMessage(R.string.pref_clear_summary2)
                builder.setPositiveButton(getString(R.string.delete)) { dialogInterface, _ ->
                    dialogInterface.cancel()
                    // The confirmation dialog is cancelled before the wipe, so only the progress
                    // dialog shown by clearAllProgress stays on screen.
                    clearAllProgress()
                }
                builder.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ -> dialogInterface.cancel() }
                builder.setCancelable(true)
                builder.show()
                return true
            }
            "pref_ads" -> {
                // Revokes consent, stores non-personalized ads, then hides the entry; this matches
                // onCreatePreferences, which also hides it whenever personalized ads are off.
                ConsentManager.revoke(requireActivity())
                MConcent.setAdsPersonal(requireContext(), false)
                view?.let { Snackbar.make(it, R.string.personalized_ads_will_not_be_shown, Snackbar.LENGTH_LONG).show() }
                findPreference<Preference>("pref_ads")?.isVisible = false
                return true
            }
            else -> return super.onPreferenceTreeClick(preference)
        }
    }

    override fun onStart() {
        super.onStart()
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(prefsListener)
    }

    override fun onStop() {
        // Unregisters before super.onStop, the mirror of onStart, so no change events reach the
        // listener once the fragment stops.
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(prefsListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing null removes the dividers between preference rows.
        setDivider(null)
        // The preference list lives in the RecyclerView with the library's recycler_view id; if
        // that view is not found, nothing is changed.
        view.findViewById<RecyclerView>(androidx.preference.R.id.recycler_view)?.isNestedScrollingEnabled = true
    }

    /**
     * Called from the cleardata confirmation; it returns without doing anything if the fragment is
     * no longer attached to an activity.
     */
    private fun clearAllProgress() {
        val current = activity ?: return
        // Storage calls use the application context, while the activity is kept only for the
        // dialog, the coroutine scope and the restart.
        val appContext = current.applicationContext
        val progress = MaterialAlertDialogBuilder(current)
            .setView(
                ProgressBar(current).apply {
                    // Padding is in pixels, 64 on each side, giving the spinner room inside the
                    // dialog.
                    setPadding(64, 64, 64, 64)
                }
            )
            .setCancelable(false)
            .create()
        progress.show()
        // The activity's lifecycle scope runs this on the main thread; only the block below moves
        // to the IO dispatcher.
        current.lifecycleScope.launch {
            // Wipe all stored progress off the main thread; the app restarts afterwards
            withContext(Dispatchers.IO + NonCancellable) {
                AppStartDataManager(appContext).updateAppStart()
                // Active week and day are both reset to 1 before the per-feature progress stores
                // are cleared.
                PreWorkout.setActiveWeek(appContext, 1)
                PreWorkout.setActiveDay(appContext, 1)
                PreWorkout.clearAllProgress(appContext)
                DailyTraining.setProgress(appContext, "")
                // The hard coefficient goes back to 0 together with the training progress.
                TrainingHarder.setHardCoeff(appContext, 0)
                MeasParams(appContext).deleteAllMeasurements()
                // Measurements are deleted first, then every tracked parameter is turned off.
                MeasParams(appContext).turnOfAllParams()
                StrengthManager(appContext).clear()
                BreathClear(appContext).deleteAllProgress()
                InfoData(appContext).clearProgress()
                AchData.clearProgress(appContext)
                AchManager.clearProgress(appContext)
                AddingWorkout.clearProgress(appContext)
                HabitDbManager(appContext).clearAllProgress()
                PendingBlockUpdatesPrefs(appContext).apply {
                    // Marks every BlockKey entry as changed, so each home block has a pending
                    // update once the app restarts.
                    BlockKey.entries.forEach(::markChanged)
                }
            }
            // Wrapped in runCatching so a failure while dismissing the dialog cannot stop the
            // restart below.
            runCatching { progress.dismiss() }
            MUtils.restart(current)
        }
    }

    /**
     * Writes "1" into the "prefLanguagesSplit" list preference and returns true; it returns false
     * when that preference is not in the current hierarchy, for example before onCreatePreferences
     * has run.
     */
    fun resetLanguageToSystem(): Boolean {
        val prefsLanguage = findPreference<ListPreference>("prefLanguagesSplit") ?: return false
        // Setting the value through ListPreference stores it, and the change listener ignores it
        // because its key is not "prefIcon".
        prefsLanguage.value = "1"
        return true
    }
}
