/*
 * Builds the settings screen from an XML preference resource and routes taps on its entries to
 * dialogs, other screens, store pages and stored-value changes. onCreatePreferences fills the
 * gender, units and break-time summaries from stored settings, decides whether the ads entry is
 * visible, and restyles the pro entry when pro is enabled. onPreferenceTreeClick switches on the
 * preference key. Several dialog callbacks re-run the same summary formatting used at creation, so
 * the text shown follows the stored value after a change. Keys that are not listed fall through to
 * the base class.
 */
package taltelin.kegel.exercises

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import taltelin.kegel.exercises.classes.rate.DialogReview
import taltelin.kegel.exercises.classes.rate.PreRate
import taltelin.kegel.exercises.classes.training.DialogSetTime
import taltelin.kegel.exercises.classes.training.TrainingHarder
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.classes.workout.Workout
import taltelin.kegel.exercises.helpers.DNTheme
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.DialogSelector
import taltelin.kegel.exercises.helpers.DialogSelectorOptions
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.ShareApp
import taltelin.kegel.exercises.classes.ads.MConcent
import taltelin.kegel.exercises.classes.money.Money

class SettingsPF : PreferenceFragmentCompat() {
    /**
     * The keys looked up here must match those declared in R.xml.settings. The gender and units
     * summaries append a period to the chosen label; for example, a stored sex of true shows the
     * male string followed by ".".
     */
    override fun onCreatePreferences(bundle: Bundle?, str: String?) {
        setPreferencesFromResource(R.xml.settings, str)
        findPreference<Preference>("prefGender")?.let { p ->
            p.summary =
                getString(if (MSetting.getSex(requireActivity())) R.string.fs1_male else R.string.fs1_female) + "."
        }
        findPreference<Preference>("prefUnits")?.let { p ->
            p.summary =
                getString(if (MSetting.getUnit(requireActivity())) R.string.weight_kg else R.string.weight_lb) + "."
        }
        findPreference<Preference>("prefBreakTime")?.let { pBreak ->
            pBreak.summary = DTFormatter.getLength(
                requireContext(),
                Workout.getBreakTime(requireContext()),
                false
            )
        }
        // showAds starts from the personal-ads flag, so the ads entry is visible only when that
        // flag is true and pro is not enabled. With pro enabled, the entry is hidden and the pro
        // entry gets a new title, an empty summary and a check icon.
        var showAds = MConcent.isAdsPersonal(requireContext())
        if (Money.isProEnabled(requireContext())) {
            showAds = false
            findPreference<Preference>("prefPro")?.setTitle(getString(R.string.money2HasPro))
            findPreference<Preference>("prefPro")?.setSummary("")
            findPreference<Preference>("prefPro")?.setIcon(R.drawable.ic_check)
        }
        // The !! means the resource must contain a "pref_ads" entry; without it, building the
        // screen throws a NullPointerException.
        findPreference<Preference>("pref_ads")!!.isVisible = showAds
        findPreference<Preference>("pref_ads")!!.summary =
            getString(if (MConcent.isAdsPersonal(requireContext())) R.string.pref_ads_on else R.string.pref_ads_off)
    }

    /**
     * Clears the divider drawable between preference rows after the base setup has run.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        setDivider(null)
    }


    /**
     * Each handled key returns true to report the tap as consumed. Any other key is passed to the
     * base implementation.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        return when (preference.key) {
            "prefPro" -> {
                Money.startPaywall(requireActivity(), taltelin.kegel.exercises.classes.money.MoneySourceToBuy.SETTINGS)
                true
            }
            "prefbuyrestore" -> {
                Money.startCheckPurchases(requireActivity())
                true
            }
            "prefrateapp" -> {
                PreRate.rateToGP2(requireActivity())
                true
            }
            "prefotherapps" -> {
                // Tries the store app's market scheme first. If no installed activity can handle
                // that URI, the ActivityNotFoundException branch opens the same developer page
                // over https instead.
                try {
                    val parse = Uri.parse("market://developer?id=Sample+Apps")
                    val pb = Intent("android.intent.action.VIEW", parse)
                    startActivity(pb)
                } catch (unused: ActivityNotFoundException) {
                    val web =
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps")
                    val webIntent = Intent("android.intent.action.VIEW", web)
                    startActivity(webIntent)
                }
                true
            }
            "pref_share" -> {
                ShareApp.init(requireActivity())
                true
            }
            "pref_ideas" -> {
                DialogReview(
                    requireActivity(),
                    false,
                    getString(R.string.pref_ideas)
                )
                true
            }
            "cleardata" -> {
                // The positive button only dismisses the dialog; the destructive reset is attached
                // to the negative button labelled delete.
                val b = MaterialAlertDialogBuilder(requireActivity())
                b.setTitle(getString(R.string.pref_clear_summary))
                b.setMessage(R.string.pref_clear_summary2)
                b.setPositiveButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.cancel()
                }
                b.setNegativeButton(getString(R.string.delete)) { dialog, _ ->
                    if (activity != null) {
                        dialog.cancel()
                        // Reset all training progress and restart the app
                        PreWorkout.setActiveWeek(requireContext(), 1)
                        // Week and day go back to 1, daily progress becomes an empty string, and
                        // the difficulty coefficient becomes 0.
                        PreWorkout.setActiveDay(requireContext(), 1)
                        PreWorkout.clearAllProgress(requireContext())
                        DailyTraining.setProgress(requireContext(), "")
                        TrainingHarder.setHardCoeff(requireContext(), 0)
                        // The restart runs last, so every reset write above is stored before the
                        // app reloads.
                        MUtils.restart(requireActivity())
                    }
                }
                b.setCancelable(true)
                b.show()
                true
            }
            "prefSounds" -> {
                SettingsSounds.start(requireActivity())
                true
            }
            "prefVoice" -> {
                SettingsTtsActivity.start(requireActivity())
                true
            }
            "prefNotifications" -> {
                Notifications.start(requireActivity())
                true
            }
            "prefAbout" -> {
                AboutActivity.start(requireActivity())
                true
            }
            "prefGender" -> {
                // List order defines the id passed back: id 0 (male) stores sex as true, and any
                // other id stores false. The summary is then rebuilt from the stored value rather
                // than from the id.
                DialogSelectorOptions.init(
                    requireActivity(), getString(R.string.prefGender), null, listOf(getString(R.string.fs1_male), getString(R.string.fs1_female)), true, object : DialogSelectorOptions.DSResult {
                        override fun resultant(id: Int) {
                            MSetting.setSex(requireActivity(), id == 0)
                            findPreference<Preference>("prefGender")?.let { p ->
                                p.summary =
                                    getString(if (MSetting.getSex(requireActivity())) R.string.fs1_male else R.string.fs1_female) + "."
                            }
                        }
                    }
                )
                true
            }
            "prefUnits" -> {
                // The callback receives no value; it re-reads the unit from MSetting to refresh
                // the summary.
                DialogSelector(
                    requireActivity(),
                    object : DialogSelector.SetResult {
                        override fun result() {
                            findPreference<Preference>("prefUnits")?.let { p ->
                                p.summary =
                                    getString(if (MSetting.getUnit(requireActivity())) R.string.weight_kg else R.string.weight_lb) + "."
                            }
                        }
                    }
                )
                true
            }
            "prefBreakTime" -> {
                // As with units, the callback gets no value and re-reads the break time from
                // Workout, formatting it the same way as in onCreatePreferences.
                DialogSetTime(requireActivity(), object : DialogSetTime.DialogSetTimeResult {
                    override fun result() {
                        findPreference<Preference>("prefBreakTime")?.let { pBreak ->
                            pBreak.summary = DTFormatter.getLength(
                                requireContext(),
                                Workout.getBreakTime(requireContext()),
                                false
                            )
                        }
                    }
                })
                true
            }
            "prefConnect" -> {
                DialogReview(
                    requireActivity(),
                    false,
                    getString(R.string.reviewBetter)
                )
                true
            }
            "pref_ads" -> {
                // A tap always stores false and then rebuilds the summary from the stored flag, so
                // the entry shows the off text after any tap.
                MConcent.setAdsPersonal(requireContext(), false)
                preference.summary =
                    getString(if (MConcent.isAdsPersonal(requireContext())) R.string.pref_ads_on else R.string.pref_ads_off)
                true
            }
            "prefResp" -> {
                val b = MaterialAlertDialogBuilder(requireActivity())
                b.setTitle(getString(R.string.prefResp))
                b.setMessage(R.string.prefRespText)
                b.setPositiveButton(getString(R.string.continueGo)) { dialog, _ ->
                    dialog.cancel()
                }
                b.setCancelable(true)
                b.show()
                true
            }
            "prefMode" -> {
                // The three icons and three labels are paired by index, and the chosen index goes
                // to DNTheme.setTheme. The night mode it yields is applied app-wide, and the
                // activity is recreated so this screen picks up the new theme.
                DialogSelectorOptions.init(
                    requireActivity(),
                    getString(R.string.prefMode), listOf(
                        R.drawable.ic_mode_day,
                        R.drawable.ic_mode_night,
                        R.drawable.ic_mode_auto
                    ), listOf(
                        getString(R.string.prefMode0),
                        getString(R.string.prefMode1),
                        getString(R.string.prefMode2)
                    ),
                    isMinified = false,
                    r = object :
                        DialogSelectorOptions.DSResult {
                        override fun resultant(id: Int) {
                            val dnTheme = DNTheme(requireContext())
                            dnTheme.setTheme(id)
                            AppCompatDelegate.setDefaultNightMode(dnTheme.currentMode)
                            requireActivity().recreate()
                        }
                    }
                )
                true
            }
            else -> super.onPreferenceTreeClick(preference)
        }
    }

}
