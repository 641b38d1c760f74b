/*
 * Shows a habit information screen with a list and a call-to-action button, opened through start
 * with a flag that says whether the caller is the habit list. That flag sets the button's
 * behaviour: from elsewhere it opens HabitListActivity before closing, and from the list it only
 * closes back to it. Locale wrapping and SplitCompat setup happen in attachBaseContext. Closing
 * through the up arrow or the button goes through the overridden finish, which applies the MUtils2
 * close transition.
 */
package taltelin.kegel.exercises.classes.habits

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ActivityHabitInfoBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addEmptySpacing

class HabitInfoActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_FROM_LIST = "extra_from_list"

        fun start(activity: Activity, fromList: Boolean = false) {
            val intent = Intent(activity, HabitInfoActivity::class.java)
            intent.putExtra(EXTRA_FROM_LIST, fromList)
            activity.startActivity(intent)
            // Called right after startActivity so the open transition applies to this launch.
            MUtils2.overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivityHabitInfoBinding
    private var fromList = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        super.finish()
        // Placing the transition in finish gives the up arrow and the button the same close
        // animation.
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHabitInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.ahInfoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.habit_faq_title_v2)

        MUtils2.applyInsetMargin(binding.ahInfoToolbarL, MUtils2.InsetEdge.TOP)
        MUtils2.applyInsetMargin(binding.ahInfoCta, MUtils2.InsetEdge.BOTTOM, 16)
        // A missing extra defaults to false, so the caller is treated as not being the list.
        fromList = intent.getBooleanExtra(EXTRA_FROM_LIST, false)
        binding.ahInfoCta.setOnClickListener {
            // Ignores taps that arrive after finish has started, which prevents a second launch of
            // the list.
            if (isFinishing) return@setOnClickListener
            if (!fromList) {
                HabitListActivity.start(this)
            }
            finish()
        }

        binding.ahInfoRv.addEmptySpacing(16)
        binding.ahInfoRv.adapter = HabitInfoListAdapter(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
}
