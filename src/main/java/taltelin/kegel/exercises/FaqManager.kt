/*
 * Shows a list of FAQ entries in a RecyclerView, with a toolbar, up navigation and a promo menu
 * item. Other screens open it through the companion start, which plays a slide-in animation. The
 * finish and onBackPressed overrides play the matching slide-out. attachBaseContext wraps the base
 * context with LocaleHelper, so resources come from the wrapped context.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import taltelin.kegel.exercises.databinding.ActivityFaqManagerBinding
import taltelin.kegel.exercises.helpers.FaqManagerListAdapter
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.classes.money.DialogPromo
import taltelin.kegel.exercises.classes.money.Money

class FaqManager : AppCompatActivity() {

    private lateinit var binding: ActivityFaqManagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.afqToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.proQuestionTitle)
        // If getDrawable returns null, the divider keeps its default drawable.
        val divider = DividerItemDecoration(
            this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(
            this,
            R.drawable.list_divider_empty
        )?.let { divider.setDrawable(it) }
        binding.afqRv.addItemDecoration(divider)
        binding.afqRv.adapter = FaqManagerListAdapter(this)
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_faq, menu)
        // Returning true makes the inflated menu visible.
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This is the up arrow enabled in onCreate; it goes through the finish override, so
            // the exit animation plays.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.menu_faq_promo -> {
                // Only a true result acts: it enables pro with the third entry of skuALL, shows a
                // toast and restarts. A false result changes nothing.
                DialogPromo(this, object : DialogPromo.Resultant { override fun result(hasPremium: Boolean) {
                    if (hasPremium) {
                        Money.setProEnabled(this@FaqManager, Money.skuALL[2])
                        MUtils.toast(this@FaqManager, getString(R.string.money2HasPro))
                        MUtils.restart(this@FaqManager)
                    }
                } })
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    /**
     * The transition is overridden right after finish so that it replaces the default exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    /**
     * Uses the same animation pair as finish, so the back button and up navigation leave the
     * screen the same way.
     */
    public override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    /**
     * Wraps the context before super so that every resource lookup in this activity uses the
     * wrapped context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    companion object{
        /**
         * The caller's activity launches this screen and sets its entry animation.
         */
        fun start(activity : Activity){
            activity.startActivity(Intent(activity, FaqManager::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
