/*
 * Hosts the main settings screen: on first creation it places a SettingsFragment into asParent,
 * and it listens to the default shared preferences only while resumed. A change to
 * "prefLanguagesSplit" either restarts at once for the system value "1" or starts a LocaleHelper
 * install behind a cancelable progress dialog. A successful install restarts the activity. A
 * failure or a cancel writes "1" back through rollbackLanguageSelection, with the listener
 * detached so that the write does not start another round. The fields languageInstall and
 * progressDialog are shared by the listener, the install callbacks, the dialog's cancel path and
 * onDestroy, which releases both.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.classes.training.MSounds
import taltelin.kegel.exercises.databinding.ActivitySettingsBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2

class SettingsActivity : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        fun start(activity: Activity){
            val intent = Intent(activity, SettingsActivity::class.java)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }


    /**
     * Resolved on first use, after attachBaseContext has run, and then reused for registering and
     * unregistering the listener.
     */
    private val prefs by lazy{
        PreferenceManager.getDefaultSharedPreferences(this)
    }
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Non-null only while an install is running; cleared by either callback, by a cancel, or in
     * onDestroy.
     */
    private var languageInstall: LocaleHelper.InstallHandle? = null
    /**
     * Built on the first showLoading(true) and reused for later installs until onDestroy drops it.
     */
    private var progressDialog: AlertDialog? = null


    override fun attachBaseContext(base: Context) {
        // The base context passes through LocaleHelper.onAttach before the framework gets it, and
        // SplitCompat is installed for this activity afterwards.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With readAgain false, the defaults from R.xml.settings are applied only if they were
        // never applied before, so stored user choices stay as they are.
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.aseToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.settings)
        MUtils2.applyInsetMargin(binding.aseToolbarL, MUtils2.InsetEdge.TOP)
        MUtils2.applyInsetMargin(binding.asParent, MUtils2.InsetEdge.BOTTOM)



        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.asParent, SettingsFragment())
                    .commit()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the pending install and the dialog so that neither outlives this activity.
        languageInstall?.dispose()
        languageInstall = null
        progressDialog?.dismiss()
        progressDialog = null
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onPause() {
        super.onPause()
        // The listener is attached only between onResume and onPause, so preference changes made
        // while paused cause no install or vibration here.
        prefs.unregisterOnSharedPreferenceChangeListener(this)
    }
    override fun onResume() {
        super.onResume()
        prefs.registerOnSharedPreferenceChangeListener(this)
    }
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only two keys react: the language key starts a restart or an install, and the vibration
        // key plays a sample vibration.
        if (key == "prefLanguagesSplit") {
            val languageCode = LocaleHelper.getLanguageCodeValue(this)
            val languageOption = LocaleHelper.getLanguageByValue(languageCode)
            // "1" stands for the system language, which needs no download
            if (languageCode == "1") {
                restartWithNewLocale()
                return
            }
            // The dialog is shown before the install starts, so a cancel from it can reach
            // onLanguageInstallCanceled and cancel the handle.
            showLoading(true)
            languageInstall = LocaleHelper.installLanguage(
                this,
                languageOption,
                onSuccess = {
                    languageInstall = null
                    showLoading(false)
                    restartWithNewLocale()
                },
                onFailure = { exception ->
                    languageInstall = null
                    showLoading(false)
                    rollbackLanguageSelection()
                    if (exception !is LocaleHelper.InstallCanceledException && !isFinishing && !isDestroyed) {
                        // No toast is shown for a user cancel, or once the activity is finishing
                        // or destroyed.
                        Toast.makeText(this, R.string.prefLanguageLoadError, Toast.LENGTH_LONG).show()
                    }
                }
            )
        }else if (key == "prefVibrateTrainType"){
            MSounds(this).vibrate()
        }
    }

    /**
     * The dialog is built lazily, with padding given in pixels. Show and dismiss are skipped on a
     * finishing or destroyed activity, because window operations on it can fail.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            if (progressDialog == null) {
                val progressBar = ProgressBar(this).apply {
                    setPadding(64, 64, 64, 64)
                }
                progressDialog = MaterialAlertDialogBuilder(this)
                    .setView(progressBar)
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                    .setOnCancelListener { onLanguageInstallCanceled() }
                    .create()
            }
            if (!isFinishing && !isDestroyed) {
                progressDialog?.show()
            }
        } else {
            if (!isFinishing && !isDestroyed) {
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * Skipped when the activity is already going away, for example when a callback arrives after
     * the user has left.
     */
    private fun restartWithNewLocale() {
        if (!isFinishing && !isDestroyed) {
            MUtils.restart(this)
        }
    }

    // Reverts the language preference to the system value without triggering the listener
    private fun rollbackLanguageSelection() {
        // Detached first, because writing "1" would otherwise fire onSharedPreferenceChanged,
        // which for "1" calls restartWithNewLocale. The value goes straight into the preferences
        // if the fragment is missing or if resetLanguageToSystem returns false.
        prefs.unregisterOnSharedPreferenceChangeListener(this)
        (supportFragmentManager.findFragmentById(R.id.asParent) as? SettingsFragment)
            ?.let { settingsFragment ->
                if (!settingsFragment.resetLanguageToSystem()) {
                    prefs.edit {
                        putString("prefLanguagesSplit", "1")
                    }
                }
        } ?: prefs.edit {
            putString("prefLanguagesSplit", "1")
        }
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * The install is canceled before the handle is cleared, and the selection is rolled back
     * afterwards.
     */
    private fun onLanguageInstallCanceled() {
        languageInstall?.cancel()
        languageInstall = null
        rollbackLanguageSelection()
    }
}
