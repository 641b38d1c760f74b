/*
 * Screen showing MeasInfoListAdapter's list under a toolbar with an up button. start launches it
 * and applies MUtils2's open transition. Every finish, including the up button's, applies the
 * close transition afterwards.
 */
package taltelin.kegel.exercises.classes.measure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ActivityMeasInfoBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addEmptySpacing

class MeasthInfoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMeasInfoBinding


    /**
     * The base context is wrapped by LocaleHelper before it is attached, so this activity's
     * resources come from that context. SplitCompat is installed only once the base context is
     * attached.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    companion object {
        fun start(activity: Activity) {
            val starter = Intent(activity, MeasthInfoActivity::class.java)
            activity.startActivity(starter)
            MUtils2.overrideOpen(activity)
        }
    }

    /**
     * The close transition runs after super.finish, so it covers every way the screen is closed
     * through finish.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeasInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(binding.aMeasInfoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(getString(R.string.measInfoTitle_v2))
        MUtils2.applyInsetMargin(binding.aMeasInfoToolbarL, MUtils2.InsetEdge.TOP)
        // The spacing is added before the adapter is set, and the adapter receives this activity
        // as its argument.
        binding.aMeasInfoRv.addEmptySpacing(16)
        binding.aMeasInfoRv.adapter = MeasInfoListAdapter(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Consumes the up arrow by closing the screen, so it returns here rather than relying
            // on the parent activity declaration.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
