/*
 * Sets up bottom navigation once the local database is current, then on each start picks one of
 * several screens to show: an onboarding, a paywall, a winback offer, an interstitial ad, or the
 * normal home session with a review prompt and achievement dialogs. The database update runs on IO
 * in dbUpdateJob, and both the navigation setup and the achievement chain wait for it. Billing
 * in-app messages need four things at once: a ready home session from onStart, the RESUMED state,
 * the nav1 destination and a created manager. Because of this, tryShowBillingMessages is retried
 * from resume, from navigation setup and from the profile fetch, and whichever comes last triggers
 * it. Shortcut and notification intents are handled from both onCreate and onNewIntent, and their
 * markers are cleared so each one acts once.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.adapty.Adapty
import com.adapty.utils.AdaptyResult
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeCallbacks
import com.google.android.play.core.splitcompat.SplitCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.classes.ads.Ads
import taltelin.kegel.exercises.classes.ads.AdsMain
import taltelin.kegel.exercises.classes.ads.DialogExit
import taltelin.kegel.exercises.classes.breath.BreathProgramsActivity
import taltelin.kegel.exercises.classes.money.BillingMessagingManager
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneyShower
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.classes.money.WinbackOfferManager
import taltelin.kegel.exercises.classes.notif.NotifAttribution
import taltelin.kegel.exercises.classes.rate.NativeReviewManager
import taltelin.kegel.exercises.classes.stats.AchData
import taltelin.kegel.exercises.classes.stats.AchManager
import taltelin.kegel.exercises.classes.stats.DialogAchCompleted
import taltelin.kegel.exercises.databinding.ActivityMainBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.WindgetKegel
import taltelin.kegel.exercises.presentation.greetings.ObManager
import taltelin.kegel.exercises.presentation.home.HomeMainFragment

class MainActivity: AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private var navController: NavController? = null
    /**
     * Set only when the database needs an update. initAch joins it so achievements are read after
     * the update, and onDestroy cancels it.
     */
    private var dbUpdateJob: Job? = null
    /**
     * Reset at every onStart and set true only when no onboarding, paywall, winback or
     * interstitial took over, so billing messages are never shown over those screens.
     */
    private var mainScreenSessionReady = false
    /**
     * Never reset, so billing messages are checked at most once per activity instance.
     */
    private var billingMessagesChecked = false
    /**
     * Keeps a second initAch from starting another chain while dialogs from the first are still
     * queued. showNextAch clears it when the chain ends.
     */
    private var achChainRunning = false
    private var billingMessaging: BillingMessagingManager? = null
    /**
     * IDs already shown by this instance. showNextAch skips them, so repeated initAch calls with
     * the same pending list do not show a dialog twice.
     */
    private val shownAchIds = mutableSetOf<Int>()

    fun initActivity() {
        if(PDBHelper.needsUpdate(this)) {
            // UI setup waits until the update finishes and control is back on Main. The finishing
            // check keeps a dying activity's fragment manager from being touched.
            dbUpdateJob = lifecycleScope.launch(Dispatchers.IO) {
                PDBHelper.update(this@MainActivity)
                withContext(Dispatchers.Main) {
                    if (isFinishing || isDestroyed) return@withContext
                    initMainUI()
                }
            }
            return
        }
        initMainUI()
    }

    fun initActivityHelpers() {
        // Must be assigned before setNativeCallbacks and onStart read ads.hasPro, because reading
        // a lateinit too early throws.
        ads = AdsMain(this)
        MoneyShower(this).conditionToShowClear()
        billingMessaging = BillingMessagingManager(this).also { manager ->
            manager.init()
        }
        checkForPro()
        setNativeCallbacks()
    }

    fun initMainUI() {
        // The guard makes repeat calls do nothing. navController is assigned only after a
        // NavHostFragment is found, so a missing host leaves the controller null.
        if (navController != null) return
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        if (navHostFragment == null) {
            Log.e("MainActivity", "NavHostFragment not found, main screen stays empty")
            return
        }
        val navCtrl = navHostFragment.navController.also { navController = it }
        navCtrl.setGraph(R.navigation.home_navigation)
        // These four destinations count as top level, so the action bar shows no Up arrow on any
        // of them.
        val appBarConfiguration = AppBarConfiguration.Builder(R.id.nav1, R.id.nav4, R.id.nav2, R.id.nav3).build()
        NavigationUI.setupActionBarWithNavController(this, navCtrl, appBarConfiguration)
        NavigationUI.setupWithNavController(binding.amNavView, navCtrl)
        // Replaces the listener installed by setupWithNavController. A selection is refused
        // (false, so the item is not highlighted) when there is no current destination or
        // navigation throws, instead of crashing.
        binding.amNavView.setOnItemSelectedListener { menuItem ->
            val ctrl = navController ?: return@setOnItemSelectedListener false
            if (ctrl.currentDestination == null) return@setOnItemSelectedListener false
            try {
                NavigationUI.onNavDestinationSelected(menuItem, ctrl)
            } catch (e: IllegalStateException) {
                Log.w("MainActivity", "Bottom nav navigation skipped", e)
                false
            } catch (e: IllegalArgumentException) {
                Log.w("MainActivity", "Bottom nav navigation skipped", e)
                false
            }
        }
        // The bar was hidden in onCreate and is shown only once a graph is set, so an empty main
        // screen keeps it hidden.
        binding.amNavView.visibility = View.VISIBLE
        // On the first setup billingMessaging is still null, because initActivityHelpers runs
        // later, so this returns early and a later trigger shows the messages.
        tryShowBillingMessages()
    }

    /** Дожидается обновления БД и показывает ожидающие достижения по очереди. */
    fun initAch() {
        if (achChainRunning) return
        achChainRunning = true
        lifecycleScope.launch(Dispatchers.IO) {
            // Waits for the database update so getAchToShow reads updated data. With no update,
            // dbUpdateJob is null and this continues at once.
            dbUpdateJob?.join()
            val achToShow =
                if (isFinishing || isDestroyed) emptyList()
                else AchManager(this@MainActivity).getAchToShow()
            withContext(Dispatchers.Main) {
                showNextAch(achToShow)
            }
        }
    }

    /**
     * Shows one dialog at a time, and each dialog's close callback removes its ID and calls this
     * again with the same list. Example: [3, 5] shows 3; on close, 3 is skipped and 5 is shown;
     * the next call finds nothing and ends the chain.
     */
    fun showNextAch(achIds: List<Int>) {
        val nextId = achIds.firstOrNull { it !in shownAchIds }
        if (nextId == null || isFinishing || isDestroyed || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            achChainRunning = false
            return
        }
        // Marked before the dialog opens, so the ID is skipped later even if its close callback
        // never runs.
        shownAchIds.add(nextId)
        DialogAchCompleted(this, AchData(this, nextId)) {
            AchManager(this).removeAchToShow(nextId)
            showNextAch(achIds)
        }
    }

    private fun shouldShowBillingMessagesOnMain(): Boolean =
        navController?.currentDestination?.id == R.id.nav1

    private fun tryShowBillingMessages() {
        if (billingMessagesChecked || isFinishing || isDestroyed) return
        if (!mainScreenSessionReady) return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        if (!shouldShowBillingMessagesOnMain()) return
        val manager = billingMessaging ?: return
        // The flag is set before the async call, so resume or profile events during the call
        // cannot show the messages a second time.
        billingMessagesChecked = true
        manager.showInAppMessagesIfNeeded(this) {
            if (!isDestroyed) checkForPro()
        }
    }

    private fun observeResumeForBillingMessages() {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                tryShowBillingMessages()
            }
        })
    }

    private fun checkForPro() {
        // A failed fetch leaves the stored pro state as it was. On success, the "premium" access
        // level decides the state and billing messages are retried.
        Adapty.getProfile { res ->
            when (res) {
                is AdaptyResult.Success -> {
                    if (!isDestroyed) {
                        val profile = res.value
                        if (profile.accessLevels["premium"]?.isActive == true) {
                            Money.setProEnabled(this@MainActivity, profile.accessLevels["premium"]?.vendorProductId)
                        } else {
                            Money.setProDisabled(this@MainActivity)
                        }
                        tryShowBillingMessages()
                    }
                }
                is AdaptyResult.Error -> {}
            }
        }
        // Keeps pro state in step with later profile changes. Unlike the fetch, it passes an empty
        // string when the product ID is null.
        Adapty.setOnProfileUpdatedListener { profile ->
            if (!isDestroyed) {
                if (profile.accessLevels["premium"]?.isActive == true)
                    Money.setProEnabled(this@MainActivity, profile.accessLevels["premium"]?.vendorProductId ?: "")
                else
                    Money.setProDisabled(this@MainActivity)
            }
        }
    }

    private lateinit var ads: AdsMain
    private fun setNativeCallbacks() {
        // Registered only if there was no pro status when this ran. onDestroy clears the global
        // callback.
        if(!ads.hasPro) {
            Appodeal.setNativeCallbacks(object : NativeCallbacks {
                override fun onNativeLoaded() {
                    // The isStateSaved check skips fragment work after onSaveInstanceState.
                    if (!isDestroyed && !isFinishing && !supportFragmentManager.isStateSaved) {
                        if(!Money.isProEnabled(this@MainActivity)) {
                            if (ads.needUpdateNativeOnstart) {
                                // A one-shot flag: it is cleared before the refresh, so only the
                                // first native load after it was set refreshes the home fragment,
                                // and only if that fragment is the current one.
                                ads.needUpdateNativeOnstart = false
                                (supportFragmentManager.primaryNavigationFragment as? NavHostFragment)
                                    ?.childFragmentManager?.primaryNavigationFragment?.let { current ->
                                        if (current is HomeMainFragment && current.isAdded) {
                                            current.showAdsUpdate()
                                        }
                                    }
                            }
                        }
                    }
                }
                override fun onNativeFailedToLoad() {}
                override fun onNativeShown(ad: NativeAd) {}
                override fun onNativeShowFailed(ad: NativeAd) {}
                override fun onNativeClicked(ad: NativeAd) {}
                override fun onNativeExpired() {}
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        (menu.findItem(R.id.menu_main_pro))?.isVisible = !Money.isProEnabled(this)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.menu_main_settings) {
            SettingsActivity.start(this)
           return true
        }
        if(item.itemId == R.id.menu_main_pro){
            Money.startPaywall(this, MoneySourceToBuy.MAIN_MENU)
            return true
        }
       return super.onOptionsItemSelected(item)
    }

    private fun goBack() {
        // Off the home destination, back navigates up. On home, or with no controller, DialogExit
        // asks first and the activity finishes only if the user confirms.
        onBackPressedDispatcher.addCallback(this) {
            val ctrl = navController
            val onHome = ctrl != null && ctrl.currentDestination?.id == R.id.nav1
            if (!onHome && ctrl != null) {
                ctrl.navigateUp()
                return@addCallback
            }
            if (isFinishing || isDestroyed) return@addCallback
            DialogExit(this@MainActivity, object : DialogExit.DialogExitResult {
                override fun result(shouldExit: Boolean) {
                    if (shouldExit) finish()
                }
            })
        }
        MUtils2.applyInsetMargin(binding.toolbarL, MUtils2.InsetEdge.TOP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.amNavView.visibility = View.GONE
        initActivity()
        initActivityHelpers()
        observeResumeForBillingMessages()
        goBack()
        // Clears a flag left by an earlier instance, so the first start after creation does not
        // show an interstitial.
        needShowAdOnReturn = false
        handleShortcutIntent(intent)
        handleNotifOpenIntent(intent)
        if (!ObManager(this).needShowGreetings()) {
            FALogEvent.syncStaticUserProperties(this)
            FALogEvent.refreshSubStatus(this)
            FALogEvent.logEventOnboardingDiagnosticsOnce(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes getIntent return the new intent from now on.
        setIntent(intent)
        handleShortcutIntent(intent)
        handleNotifOpenIntent(intent)
    }

    private fun handleNotifOpenIntent(intent: Intent?) {
        intent ?: return
        val type = intent.getStringExtra("notif_open_type") ?: return
        // Removed so a redelivered or recreated intent does not log the same open again.
        intent.removeExtra("notif_open_type")
        FALogEvent.logEventNotifOpened(this, type)
        NotifAttribution.recordNotifOpen(this, type)
    }

    private fun handleShortcutIntent(intent: Intent?) {
        intent ?: return
        val action = intent.action ?: return
        if (action !in SHORTCUT_ACTIONS) return
        // While greetings are pending, the shortcut is dropped, not deferred.
        if (ObManager(this).needShowGreetings()) {
            intent.action = null
            return
        }
        when (action) {
            ACTION_START_WORKOUT -> {
                // Each branch clears the action before launching, so the same intent cannot launch
                // the screen twice.
                intent.action = null
                TrainingStarterActivity.start(this)
            }
            ACTION_NEW_MEASUREMENT -> {
                intent.action = null
                NewMeasActivity.newMeas(this)
            }
            ACTION_OPEN_BREATHING -> {
                intent.action = null
                BreathProgramsActivity.start(this)
            }
        }
    }

    override fun onDestroy() {
        dbUpdateJob?.cancel()
        super.onDestroy()
        // Clears global SDK callbacks that capture this activity, so they do not run after it is
        // destroyed.
        Appodeal.setNativeCallbacks(null)
        Adapty.setOnProfileUpdatedListener(null)
        billingMessaging?.release()
        billingMessaging = null
    }

    override fun onStart() {
        super.onStart()
        val adsFree = Ads.isAdsFree(this)
        // Brings the ad state in line with the current ads-free status before deciding what to
        // show.
        if(adsFree != ads.hasPro){
            ads.hasPro = adsFree
        }
        invalidateOptionsMenu()
        WindgetKegel.updateWidget(this)
        mainScreenSessionReady = false
        // A true result means onboarding takes over this start. Otherwise the order is paywall,
        // then winback offer, then interstitial, then the home session.
        if(!ObManager(this).initOnBoarding()){
            val moneyShower = MoneyShower(this)
            if (moneyShower.willShow()) {
                if (moneyShower.willShowOnboarding()) {
                    moneyShower.showed()
                    Money.startPaywallOnBoarding(this)
                } else {
                    moneyShower.showed()
                    Money.startPaywall(this, MoneySourceToBuy.MAIN_FULL_WINDOW)
                }
            } else if (WinbackOfferManager(this).shouldAutoShowOffer()) {
                MoneyMorePwActivity.start(this, "AUTO_SHOW")
            } else {
                if (needShowAdOnReturn) {
                    needShowAdOnReturn = false
                    // When an interstitial is shown, the session is not marked ready, so billing
                    // messages and achievements wait for a later start.
                    if (ads.showInterstitial(true)) return
                }
                NativeReviewManager(this).doReview()
                initAch()
                mainScreenSessionReady = true
            }
        }
    }

    companion object {
        var needShowAdOnReturn = false
        /**
         * JvmName avoids a JVM signature clash with the setter that the var property already
         * generates.
         */
        @JvmName("setNeedShowAdOnReturnFn") fun setNeedShowAdOnReturn(v: Boolean) { needShowAdOnReturn = v }
        const val ACTION_START_WORKOUT = "taltelin.kegel.exercises.action.START_WORKOUT"
        const val ACTION_NEW_MEASUREMENT = "taltelin.kegel.exercises.action.NEW_MEASUREMENT"
        const val ACTION_OPEN_BREATHING = "taltelin.kegel.exercises.action.OPEN_BREATHING"
        /**
         * Only these actions are acted on. Any other intent action is left untouched.
         */
        private val SHORTCUT_ACTIONS = setOf(
            ACTION_START_WORKOUT,
            ACTION_NEW_MEASUREMENT,
            ACTION_OPEN_BREATHING
        )
        fun start(activity: Activity) = activity.startActivity(Intent(activity, MainActivity::class.java))
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale-wrapped context is attached first. SplitCompat then makes dynamic feature
        // module code and resources available to this activity.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
        SplitCompat.installActivity(this)
    }
}
