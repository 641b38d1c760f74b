/*
 * An activity that lists the breathing programs. It runs custom open and close animations through
 * MUtils2 and attaches a locale-wrapped context. onCreate sets up the toolbar and creates the
 * adapter. Each time the activity resumes, it loads progress off the main thread and hands it to
 * that adapter. The menu either opens the info screen or closes this one.
 */
package taltelin.kegel.exercises.classes.breath

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.play.core.splitcompat.SplitCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ActivityBreathProgramsBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addEmptySpacing

class BreathProgramsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBreathProgramsBinding
    private lateinit var adapter: BreathProgramsListAdapter

    companion object {
        /**
         * The custom opening animation is started right after startActivity so that it applies to
         * this launch.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, BreathProgramsActivity::class.java)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }

    override fun attachBaseContext(base: Context) {
        // The locale-wrapped context is passed to super, and SplitCompat.installActivity then
        // makes resources from installed split modules reachable from this activity.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    /**
     * Putting the closing animation here gives it to every call of finish(), including the one
     * from the home button below.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must run before setContentView, or the platform throws.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        binding = ActivityBreathProgramsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aBProgToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.fhBreathTitle)
        MUtils2.applyInsetMargin(binding.aBProgToolbarL, MUtils2.InsetEdge.TOP)
        binding.aBProgRv.addEmptySpacing(24)
        // The adapter is created here because onResume, which always follows onCreate, uses this
        // lateinit field.
        adapter = BreathProgramsListAdapter(this)
        binding.aBProgRv.adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_breath_programs, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_breath_programs_info -> {
                BreathInfoActivity.start(this)
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }
        // Any menu id not handled above is passed to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // lifecycleScope cancels this work when the activity is destroyed. The read happens on
        // Dispatchers.IO, and updateProgress runs back on the main dispatcher that launch uses.
        lifecycleScope.launch {
            val data = withContext(Dispatchers.IO) {
                BreathDataForHomeUC(this@BreathProgramsActivity).get()
            }
            adapter.updateProgress(data)
        }
    }

}
