/*
 * Strength info screen: a toolbar with an up arrow above a RecyclerView filled by
 * StrengthInfoListAdapter. Callers open it through the companion start, which pairs with the
 * overridden finish so that MUtils2 handles both the opening and the closing. Before the activity
 * attaches, its base context is wrapped by LocaleHelper and SplitCompat is installed for it.
 */
package taltelin.kegel.exercises.classes.strength

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ActivityStrengthInfoBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addEmptySpacing

class StrengthInfoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStrengthInfoBinding
    /**
     * SplitCompat.installActivity gives this activity access to code and resources from installed
     * feature splits.
     */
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
        binding = ActivityStrengthInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.aStrengthInfoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.strengthInfoTitle_v2)
        MUtils2.applyInsetMargin(binding.aStrengthInfoToolbarL, MUtils2.InsetEdge.TOP)

        binding.aStrengthInfoRv.addEmptySpacing(16)
        binding.aStrengthInfoRv.adapter = StrengthInfoListAdapter(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id belongs to the up arrow enabled in onCreate, and routing it through finish
        // lets the overridden finish apply MUtils2.overrideClose.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * MUtils2.overrideOpen runs right after startActivity, using the calling activity rather
         * than the new one.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, StrengthInfoActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }
}
