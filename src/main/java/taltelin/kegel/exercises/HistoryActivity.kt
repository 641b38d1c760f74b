/*
 * Hosts the history screens in a NavHostFragment, with a bottom bar that switches between the
 * workouts and measurements destinations. start() passes the page to open as an intent extra, and
 * on first creation page 1 makes measurements the start destination. Both destinations are
 * top-level, and any up or home press finishes the activity instead of popping the back stack. The
 * destination-change listener is attached only while the activity is resumed.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.databinding.ActivityHistoryBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2

class HistoryActivity : AppCompatActivity(),
    NavController.OnDestinationChangedListener {
    private lateinit var binding: ActivityHistoryBinding
    /**
     * Nullable because onCreate returns early when the host fragment is missing. All later uses go
     * through ?., so in that case they do nothing.
     */
    private var navController: NavController? = null

    companion object {
        /**
         * Intent extra key. Absent or 0 keeps the graph's declared start destination; only 1
         * switches to measurements.
         */
        private const val ACTIVE_PAGE = "ACTIVE_PAGE"
        fun start(activity: Activity, activePage: Int) {
            val intent = Intent(activity, HistoryActivity::class.java)
            intent.putExtra(ACTIVE_PAGE, activePage)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(
            layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.ahiToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Both ids are top-level, so the action bar shows no up arrow for them by default. When
        // navigateUp has nothing to pop, the fallback listener routes the up press into
        // onSupportNavigateUp, which finishes.
        val mAppBarConfiguration: AppBarConfiguration =
        AppBarConfiguration.Builder(setOf(R.id.nav_history_workouts,
            R.id.nav_history_measurements))
            .setFallbackOnNavigateUpListener { onSupportNavigateUp() }
            .build()

        val nhFragment = supportFragmentManager.findFragmentById(R.id.alFragment) as? NavHostFragment ?: return
        navController = nhFragment.navController
        navController?.let {navCntl ->
            if (savedInstanceState == null) {
                val activePage: Int = intent.getIntExtra(ACTIVE_PAGE, 0)
                if (activePage == 1) {
                    val graph = navCntl.navInflater.inflate(R.navigation.history_navigation)
                    graph.setStartDestination(R.id.nav_history_measurements)
                    // Assigning the graph navigates straight to its start destination.
                    navCntl.graph = graph
                }
            }
            NavigationUI.setupActionBarWithNavController(this, navCntl, mAppBarConfiguration)
            NavigationUI.setupWithNavController(binding.alBar, navCntl)
            // This replaces the item listener that setupWithNavController installed. It skips
            // navigation when there is no current destination. A navigation exception is logged
            // and returns false, so the tap leaves the selection unchanged instead of crashing.
            binding.alBar.setOnItemSelectedListener { item ->
                val nav = navController ?: return@setOnItemSelectedListener false
                if (nav.currentDestination != null) {
                    try {
                        return@setOnItemSelectedListener NavigationUI.onNavDestinationSelected(item, nav)
                    } catch (e: IllegalStateException) {
                        Log.w("HistoryActivity", "Bottom nav navigation skipped", e)
                    } catch (e: IllegalArgumentException) {
                        Log.w("HistoryActivity", "Bottom nav navigation skipped", e)
                    }
                }
                false
            }
            MUtils2.applyInsetMargin(binding.ahiAppBar, MUtils2.InsetEdge.TOP)
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // setupActionBarWithNavController hides the up arrow on the top-level destinations.
        // Turning it back on at each change keeps a back arrow that closes the screen.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Finishes without consulting the NavController, so up never navigates within the graph.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Removed here and added in onResume, so destination callbacks only reach a resumed
        // activity; onCreate never registers it.
        navController?.removeOnDestinationChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        navController?.addOnDestinationChangedListener(this)
    }
}
