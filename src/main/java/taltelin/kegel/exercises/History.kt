/*
 * Hosts the history screens, switching between a workouts page and a measurements page through a
 * bottom bar tied to a navigation controller. Callers open it through start, which passes the page
 * index and plays a slide-in. An index of 1 selects the measurements tab on first creation only,
 * so a recreated activity keeps its current tab. Leaving through the up arrow or the home item
 * goes through finish, which requests an interstitial before closing with the reverse slide.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import taltelin.kegel.exercises.databinding.ActivityHistoryBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.classes.ads.Ads

private const val ACTIVE_PAGE = "ACTIVE_PAGE"

class History : AppCompatActivity(), OnDestinationChangedListener {
    private var binding: ActivityHistoryBinding? = null
    var navController: NavController? = null
    var ads: Ads? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setSupportActionBar(binding!!.ahiToolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // Both tabs are top-level destinations, so navigation alone shows no up arrow on them. The
        // fallback routes up to onSupportNavigateUp, which closes the activity.
        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.nav_history_workouts,
            R.id.nav_history_measurements
        )
            .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener { this.onSupportNavigateUp() })
            .build()
        navController = (supportFragmentManager.findFragmentById(R.id.alFragment) as NavHostFragment).navController
        NavigationUI.setupActionBarWithNavController(this, navController!!, appBarConfiguration)
        NavigationUI.setupWithNavController(binding!!.alBar, navController!!)
        // The savedInstanceState check stops a recreated activity from jumping back to the
        // measurements tab after the user changed it.
        if (savedInstanceState == null && intent.getIntExtra(ACTIVE_PAGE, 0) == 1) binding!!.alBar.selectedItemId = R.id.nav_history_measurements
        ads = Ads(this)
    }

    override fun onResume() {
        super.onResume()
        // This listener is registered after the navigation UI's own listener, so it runs later and
        // turns back on the arrow that the top-level setup hides. It is active only between
        // onResume and onPause.
        if (navController != null) navController!!.addOnDestinationChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        if (navController != null) navController!!.removeOnDestinationChangedListener(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        // Up and home both end here, so an interstitial is requested with delay each time the
        // screen closes that way.
        ads!!.showBigBannerAlways(true)
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    companion object {
        /**
         * activePage 1 opens the measurements tab. Any other value leaves the default start tab.
         */
        fun start(activity: Activity, activePage: Int) {
            val intent = Intent(activity, History::class.java)
            intent.putExtra(ACTIVE_PAGE, activePage)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}

/**
 * Returns R.drawable.mfn when getSex returns true, and R.drawable.fn1 otherwise.
 */
fun taltelin.kegel.exercises.helpers.MSetting.getNDIcon(context: Context) = if (getSex(context)) R.drawable.mfn else R.drawable.fn1

/**
 * Builds a new AdsMain for this Ads instance's activity on every call and asks it for an
 * interstitial, passing withDelay through unchanged.
 */
fun Ads.showBigBannerAlways(withDelay: Boolean) = taltelin.kegel.exercises.classes.ads.AdsMain(activity, null).showInterstitial(withDelay)
