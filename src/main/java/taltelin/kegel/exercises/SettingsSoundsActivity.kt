/*
 * Hosts the sound and signal settings screen. Each onCreate places a new SettingsSoundsFragment
 * into asSoundsParent under a toolbar titled from R.string.prefSoundsSignalsT. While the activity
 * is resumed it listens to the default shared preferences, and it plays a vibration through
 * MSounds whenever "prefVibrateTrainType" changes, so the user feels the newly chosen type at
 * once.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.classes.training.MSounds
import taltelin.kegel.exercises.databinding.ActivitySettingsSoundsBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2

class SettingsSoundsActivity : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener {

    companion object{
        fun start(activity: Activity){
            val intent = Intent(activity, SettingsSoundsActivity::class.java)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivitySettingsSoundsBinding
    /**
     * Resolved on first use, so it is only read after the context is attached.
     */
    private val prefs by lazy{
        PreferenceManager.getDefaultSharedPreferences(this)
    }
    override fun attachBaseContext(base: Context) {
        // The locale is applied to the base context before super gets it, and then SplitCompat is
        // installed for this activity.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsSoundsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.asSoundsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.prefSoundsSignalsT)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.asSoundsParent, SettingsSoundsFragment())
            .commit()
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
        // Detaching here pairs with onResume, so no vibration fires while the screen is in the
        // background.
        prefs.unregisterOnSharedPreferenceChangeListener(this)
    }
    override fun onResume() {
        super.onResume()
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Other keys, including the sound keys handled in the fragment, cause nothing here.
        if (key == "prefVibrateTrainType"){
            MSounds(this).vibrate()
        }
    }
}
