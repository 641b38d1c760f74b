/*
 * A screen that shows breath-duration info, with a toolbar titled from R.string.bDurTitle. start
 * launches it and finish closes it, each followed by MUtils2's open or close transition. The up
 * arrow and the bottom call-to-action button both close it.
 */
package taltelin.kegel.exercises.presentation.breath

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ActivityBreathDurationInfoBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2

class BreathDurationInfo : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, BreathDurationInfo::class.java))
            // The open transition is applied right after startActivity so that it covers this
            // launch.
            MUtils2.overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivityBreathDurationInfoBinding

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped by LocaleHelper before the activity uses it, so resources
        // resolve in the locale LocaleHelper supplies.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        // SplitCompat.installActivity runs after the base context is attached, which SplitCompat
        // needs for the activity to reach split-delivered code and resources.
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        super.finish()
        // The close transition is set after super.finish so that it applies to this exit.
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBreathDurationInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.aDurToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.bDurTitle)
        // with(MUtils2) brings applyInsetMargin into scope as an extension on the views.
        with(MUtils2) {
            binding.aDurToolbarL.applyInsetMargin(MUtils2.InsetEdge.TOP)
            // The bottom margin comes from the bottom inset plus an extra 24 passed to
            // applyInsetMargin.
            binding.aDurCta.applyInsetMargin(MUtils2.InsetEdge.BOTTOM, 24)
        }
        binding.aDurCta.setOnClickListener { finish() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
