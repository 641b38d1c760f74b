/*
 * Hosts the text-to-speech settings screen by swapping SettingsTtsFragment into its container
 * below a toolbar. The base context passes through LocaleHelper and SplitCompat is installed
 * before any resource lookup. Callers open it through start, which applies MUtils2.overrideOpen
 * right after launching, and every close goes through finish, which applies MUtils2.overrideClose.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.databinding.ActivitySettingsTtsBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2
import androidx.appcompat.app.AppCompatActivity

class SettingsTtsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsTtsBinding

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsTtsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.asttsToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        title = getString(R.string.prefVoiceT)
        val fragment: Fragment = SettingsTtsFragment()
        // Runs on every onCreate, so after recreation the restored fragment is replaced by a fresh
        // one.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.asttsParent, fragment)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is routed through finish so the closing transition is applied.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingsTtsActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }
}
