/*
 * Hosts the SettingsPF preference screen and reacts to two preference keys while the activity is
 * in the foreground. The activity is registered as a SharedPreferences listener. A change to
 * prefLanguages restarts through MUtils.restart, and a change to prefVibrateType runs
 * MSounds.vibrate. Leaving the activity by up, back or finish always shows the big banner from Ads
 * first and then plays the closing transition.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager.getDefaultSharedPreferences
import taltelin.kegel.exercises.classes.training.MSounds
import taltelin.kegel.exercises.databinding.ActivitySettingsBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.classes.ads.Ads

class Settings : AppCompatActivity(), OnSharedPreferenceChangeListener {
    private lateinit var binding: ActivitySettingsBinding
    var ads: Ads? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aseToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.settings)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.asParent, SettingsPF())
            .commit()
        // The value is written only when the read returns "1". A missing key reads as the default
        // "1" and is saved explicitly, while a stored "2" is left alone. Both writes run before
        // this activity registers as listener.
        if (getDefaultSharedPreferences(this).getString("prefLanguages", "1")
            == "1"
        ) getDefaultSharedPreferences(this).edit().putString("prefLanguages", "1").apply()
        if (getDefaultSharedPreferences(this).getString("prefVibrateType", "1")
            == "1"
        ) getDefaultSharedPreferences(this).edit().putString("prefVibrateType", "1").apply()
        getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)
        ads = Ads(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        // onBackPressed and the home button both route here, so every exit shows the banner.
        ads!!.showBigBannerAlways(true)
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered again on each resume because onPause removes it; changes made
        // while paused are not handled.
        getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        getDefaultSharedPreferences(this)
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onSharedPreferenceChanged(sp: SharedPreferences?, key: String?) {
        if (key == "prefLanguages") {
            // Uses the labelled this@Settings so the call receives the activity itself.
            MUtils.restart(this@Settings)
        } else if (key == "prefVibrateType") {
            val mSounds = MSounds(this@Settings)
            // A new MSounds is created for each change, so the vibration uses the newly saved
            // type.
            mSounds.vibrate()
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, Settings::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context with LocaleHelper.onAttach, the same step Notifications uses.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
}
