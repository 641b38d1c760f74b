/*
 * Drives the settings screens under Robolectric and checks that each choice reaches preferences,
 * the package manager, the database or the locale. Every test begins with openSettings, which
 * marks onboarding done, starts the main screen, taps its settings menu item and takes the next
 * started activity as SettingsActivity. pref then finds a preference by key inside the fragment in
 * a given container. Deeper screens are reached the same way, by reading the next started activity
 * from the shadow application, so each click must queue its intent before the next read.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.DNTheme
import taltelin.kegel.exercises.helpers.LocaleHelper

/** Settings, sounds. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter rather than a stored value, so every access reads Launch.app afresh for the current
     * test.
     */
    private val app get() = Launch.app
    /**
     * The app's default shared preferences; the sound test reads the picked URI back from here.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    private fun openSettings(): SettingsActivity {
        Launch.markOnboardingDone()
        // The shadow dispatches the menu item to the activity as a tap would, and that queues the
        // settings intent read on the next line.
        shadowOf(Launch.start()).clickMenuItem(R.id.menu_main_settings)
        // nextStartedActivity removes the intent it returns, so later reads see only activities
        // started after settings opened; the cast fails if the menu started anything else.
        return Launch.open(shadowOf(app).nextStartedActivity, 500) as SettingsActivity
    }

    /**
     * The container id chooses which preference fragment is searched; !! turns a missing key into
     * an immediate exception.
     */
    private fun <T : Preference> pref(a: AppCompatActivity, parent: Int, key: String): T =
        (a.supportFragmentManager.findFragmentById(parent) as PreferenceFragmentCompat).findPreference(key)!!

    @Test
    fun nightThemeIsStoredAndApplied() {
        val s = openSettings()
        pref<Preference>(s, R.id.asParent, "prefMode").performClick()
        // Runs queued main-looper work, so the dialog and its list exist before they are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 of the dialog list is the row this test expects to pick night mode, which
        // both asserts check: once as stored by DNTheme and once as applied to AppCompatDelegate.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dseRV)
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, DNTheme(app).currentMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun iconSwitchEnablesKegelAlias() {
        val s = openSettings()
        pref<Preference>(s, R.id.asParent, "prefIcon").performClick()
        val pm = app.packageManager
        // Alias names are built from the PKG constant and a class name, so one tap must leave the
        // Kegel alias enabled and the default alias disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            pm.getComponentEnabledSetting(ComponentName(app, "$PKG.IconKegel")))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            pm.getComponentEnabledSetting(ComponentName(app, "$PKG.IconDefault")))
    }

    @Test
    fun clearDataEmptiesMeasurementsAndRestarts() {
        // One measurement row is inserted, and the helper is closed by use before the screen
        // opens, so the clear action has a row to delete.
        PDBHelper(app).use { it.writableDatabase.insert("tmeasures", null, ContentValues().apply { put("weight", 70.0); put("mdate", "2026-01-01 10:00:00") }) }
        val s = openSettings()
        pref<Preference>(s, R.id.asParent, "cleardata").performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Launch.settle's Boolean result is asserted, so the test fails if the screen is not
        // finishing by then.
        assertTrue(Launch.settle { s.isFinishing })
        // A fresh helper reads the table after clearing; count(*) on an empty table gives 0.
        assertEquals(0, PDBHelper(app).use { h -> h.readableDatabase.rawQuery("select count(*) from tmeasures", null).use { it.moveToFirst(); it.getInt(0) } })
    }

    @Test
    fun pickedSqueezeSoundIsStored() {
        val s = openSettings()
        pref<Preference>(s, R.id.asParent, "prefSounds").performClick()
        val sounds = Launch.open(shadowOf(app).nextStartedActivity, 500) as SettingsSoundsActivity
        // prefSoundMine is tapped before prefSoundMDo, and only after both is the ringtone picker
        // expected as a started-for-result intent.
        pref<Preference>(sounds, R.id.asSoundsParent, "prefSoundMine").performClick()
        pref<Preference>(sounds, R.id.asSoundsParent, "prefSoundMDo").performClick()
        val picker = shadowOf(sounds).nextStartedActivityForResult.intent
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.action)
        val uri = Settings.System.DEFAULT_NOTIFICATION_URI
        // ShadowMediaPlayer needs media info registered for a data source before a player can use
        // it; here the URI gets a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(1000, 0))
        // Delivers RESULT_OK with the picked URI to the request that matches the picker intent, as
        // the system picker would.
        shadowOf(sounds).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, uri))
        // The default "" makes a missing key fail the comparison.
        assertEquals(uri.toString(), prefs.getString("prefSoundMDo", ""))
    }

    @Test
    fun chosenLanguageInstallsAndRestarts() {
        val s = openSettings()
        // "4" is the list value this test expects to resolve to the language code "de".
        pref<ListPreference>(s, R.id.asParent, "prefLanguagesSplit").value = "4"
        assertTrue(Launch.settle { s.isFinishing })
        assertEquals("de", LocaleHelper.getLanguageCode(app))
        // The restart shows up as a next started activity carrying the launcher category.
        assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_LAUNCHER))
    }

    @Test
    fun failedLanguageInstallRevertsToSystemAndWarns() {
        // Language metadata that lists no split for German: the served library must ask Play for
        // it, and with no Play Store here its install task fails.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        // Any meta-data bundle already present is kept and extended, not replaced.
        info.metaData = (info.metaData ?: Bundle()).apply { putInt("com.android.vending.splits", R.xml.settings) }
        val s = openSettings()
        pref<ListPreference>(s, R.id.asParent, "prefLanguagesSplit").value = "4"
        // Waits for the warning toast rather than for finishing, because a failed install keeps
        // the screen open.
        assertTrue(Launch.settle { ShadowToast.getLatestToast() != null })
        assertEquals(app.getString(R.string.prefLanguageLoadError), ShadowToast.getTextOfLatestToast())
        // "1" is the stored value this test treats as the system language after the revert.
        assertEquals("1", LocaleHelper.getLanguageCodeValue(app))
        assertFalse(s.isFinishing)
    }

    companion object {
        const val PKG = "taltelin.kegel.exercises"
    }
}
