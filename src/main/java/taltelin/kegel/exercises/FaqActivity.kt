/*
 * Screen that lists FAQ entries in a RecyclerView filled by FaqManagerListAdapter. Its toolbar has
 * an up button that closes the screen and a menu item that opens a promo dialog. start() opens it
 * with the MUtils2 open transition, and finish() applies the matching close call. The base context
 * is wrapped through LocaleHelper before SplitCompat is installed for the activity.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.classes.money.DialogPromo
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.databinding.ActivityFaqBinding
import taltelin.kegel.exercises.helpers.FaqManagerListAdapter
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addEmptySpacing

class FaqActivity : AppCompatActivity(){

    private lateinit var binding: ActivityFaqBinding

    companion object {
        /**
         * The activity is started first and the transition is overridden on the caller right
         * after, so the transition applies to this launch.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FaqActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        // The close transition is called after super.finish(), so every exit path (up button, home
        // item, back) goes through it.
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.afqToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Adds a margin taken from the top-edge window insets to the toolbar container.
        MUtils2.applyInsetMargin(binding.afqToolbarL, MUtils2.InsetEdge.TOP)
        title = getString(R.string.proQuestionTitle)
        binding.afqRv.addEmptySpacing(16)
        binding.afqRv.adapter = FaqManagerListAdapter(this@FaqActivity)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_faq, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menu_faq_promo->{
                DialogPromo(this@FaqActivity, object : DialogPromo.Resultant{
                    override fun result(hasPremium: Boolean) {
                        // The dialog result can arrive after the activity has begun finishing. In
                        // that case the isFinishing check skips enabling pro, the toast and the
                        // restart.
                        if(hasPremium && !isFinishing){
                            Money.setProEnabled(this@FaqActivity, Money.skuALL[2])
                            MUtils.toast(this@FaqActivity, getString(R.string.money2HasPro))
                            MUtils.restart(this@FaqActivity)
                        }
                    }
                })
                // Returns true as soon as the dialog is created. The purchase or promo outcome
                // arrives later through the callback.
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
