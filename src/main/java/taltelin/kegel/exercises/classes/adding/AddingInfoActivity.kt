/*
 * Screen that shows AddingInfoListAdapter's content in a RecyclerView under a toolbar with an up
 * button. Callers open it through start, which pairs the launch with MUtils2.overrideOpen. finish
 * always runs MUtils2.overrideClose, so closing through the up button or any other finish() call
 * goes through the same step.
 */
package taltelin.kegel.exercises.classes.adding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.google.android.play.core.splitcompat.SplitCompat

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ActivityAddingInfoBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addEmptySpacing

class AddingInfoActivity : AppCompatActivity() {

    /**
     * The locale wrapper is applied before super so resources resolve in the chosen language;
     * SplitCompat.installActivity then makes installed split module code and resources available
     * to this activity.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    private lateinit var binding: ActivityAddingInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddingInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.aAddingInfoToolbar)
        val actionbar = supportActionBar
        actionbar?.setDisplayHomeAsUpEnabled(true)
        // Set after setSupportActionBar so the toolbar shows this title.
        title = getString(R.string.addingInfoToolbarTitle_v2)

        MUtils2.applyInsetMargin(binding.aAddingInfoToolbarL, MUtils2.InsetEdge.TOP)
        binding.aAddingInfoRv.addEmptySpacing(16)
        binding.aAddingInfoRv.adapter = AddingInfoListAdapter(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up button enabled in onCreate; it routes to finish so the close
        // step in finish runs.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    companion object{
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AddingInfoActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }
}
