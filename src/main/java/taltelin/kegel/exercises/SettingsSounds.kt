/*
 * Hosts the sound settings in a separate activity. start opens it with a slide-in animation, and
 * onCreate inflates the toolbar layout and puts SettingsSoundsFragment into its container. Leaving
 * through the up button, finish or back plays the reverse slide. The base context is wrapped by
 * LocaleHelper.onAttach before the activity uses it.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import taltelin.kegel.exercises.databinding.ActivitySettingsTtsBinding
import taltelin.kegel.exercises.helpers.LocaleHelper

class SettingsSounds : AppCompatActivity(){
    companion object {
        /**
         * Takes an Activity rather than a Context because overridePendingTransition belongs to
         * Activity and has to follow startActivity directly.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingsSounds::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    private lateinit var binding: ActivitySettingsTtsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsTtsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.asttsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.prefSoundsT)
        supportFragmentManager.beginTransaction().replace(R.id.asttsParent, SettingsSoundsFragment()).commit()
    }
    /**
     * Returns true without inflating any items, so the options menu is enabled but empty.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
}
