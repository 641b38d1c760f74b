/*
 * Runs a 15-page onboarding flow in a ViewPager2 whose swiping is turned off, so pages change only
 * through next() and previous(). next() moves forward with a 500 ms fake drag across the pager
 * width, while previous() jumps back with setCurrentItem. pendingTargetPage holds the page a
 * forward move is heading to, and onPause and onSaveInstanceState save that page instead of one
 * caught mid-animation. The header progress, the Next button state and its label are set for each
 * page as it is entered. On the last page, next() opens GreetingsEndActivity with the chosen
 * difficulty and finishes.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.analytics.FirebaseAnalytics
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.GetUserSource
import taltelin.kegel.exercises.classes.training.SetVibrationNewTypeUseCase
import taltelin.kegel.exercises.databinding.ActivityGreetingsBinding
import taltelin.kegel.exercises.helpers.AppStartDataManager
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.DepthPageTransformer
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2

class GreetingsActivity : AppCompatActivity() {
    lateinit var analytics: FirebaseAnalytics
    /**
     * Fallback difficulty, default 2, kept across recreation under SAVED_HARD. getSelectedHard
     * only uses it when the daily repeat count is outside 1..3.
     */
    var hard = 2
    val gender: Boolean get() = MSetting.getSex(this)
    var isObCompleted = false
    var isNotifPermissionRequested = false
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires. The callback ignores whether permission was granted and always clears the
     * in-flight flag and advances.
     */
    private val notificationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        isNotifPermissionRequested = false
        next()
    }

    val isNotifPermissionInFlight: Boolean
        get() = isNotifPermissionRequested

    enum class ButtonState { ENABLED, INACTIVE, GONE }
    private lateinit var binding: ActivityGreetingsBinding
    /**
     * -1 means no forward move is pending. It is cleared when the pager goes idle, in onStop, and
     * when back navigation starts.
     */
    private var pendingTargetPage: Int = -1
    /**
     * Set while previous() is moving the pager. It blocks next(), previous() and auto-advance, and
     * the idle scroll callback clears it.
     */
    private var isBackNavigationInProgress = false
    /**
     * Drives a forward page change by fake-dragging the pager one full width. Old listeners are
     * removed before the previous animator is cancelled, so that cancel cannot end a drag this
     * call is about to start.
     */
    private fun animatePagerTransition() {
        if (!binding.agPager.isFakeDragging) {
            animator?.removeAllListeners()
            animator?.cancel()
            animator = null
            // The animated value runs from 0 to the pager width. Each update drags by the negative
            // of its change, which pulls the next page in. For example, with width 1080 and values
            // 0, 300, 700, the drags are -300 and then -400.
            animator = ValueAnimator.ofInt(0, binding.agPager.width)

            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                // Ending the fake drag lets the pager settle on the nearest page. Cancel does the
                // same, so a stopped animation does not leave a drag open.
                override fun onAnimationEnd(animation: Animator) {
                    try { if (binding.agPager.isFakeDragging) binding.agPager.endFakeDrag() } catch (ignored: Exception) {}
                }
                override fun onAnimationCancel(animation: Animator) {
                    try { if (binding.agPager.isFakeDragging) binding.agPager.endFakeDrag() } catch (ignored: Exception) {}
                }
                override fun onAnimationStart(animation: Animator) {}
            })
            animator?.interpolator = AccelerateInterpolator()
            animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                // Belongs to this one listener and starts at 0, matching the animator's start
                // value, so the first offset is measured from the pager's rest position.
                private var oldDragPosition = 0

                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val dragPosition = animation.animatedValue as Int
                    val dragOffset = dragPosition - oldDragPosition
                    oldDragPosition = dragPosition
                    try { binding.agPager.fakeDragBy(-1f * dragOffset) } catch (_: Exception) {}
                }
            })
            animator?.duration =  500
            if (!binding.agPager.isFakeDragging) {
                if (binding.agPager.beginFakeDrag()) {
                    animator?.start()
                } else {
                    // When beginFakeDrag refuses, the move falls back to a smooth setCurrentItem
                    // to the target, without the animator.
                    if (pendingTargetPage >= 0) {
                        animator = null
                        try {
                            binding.agPager.setCurrentItem(pendingTargetPage, true)
                        } catch (_: Exception) {}
                    }
                }
            }
        }
    }
    private var animator: ValueAnimator? = null
    /**
     * Ignored during back navigation or an active drag. Button states are chosen by the page being
     * left. For example, leaving 12 hides Next on page 13, and leaving 13 enables it on page 14.
     */
    fun next() {
        if (isBackNavigationInProgress) return
        if (!binding.agPager.isFakeDragging) {
            val currentItem = binding.agPager.currentItem
            val lastPage = PAGE_NUMS - 1
            if (currentItem < lastPage) {
                setPhaseOnStep(currentItem)
                FALogEvent.getObEventName(currentItem)?.let { eventName ->
                    logOnboardingStepOnce(currentItem, eventName)
                }
                when (currentItem) {
                    0 -> setButtonEnabled(ButtonState.GONE)
                    1 -> setButtonEnabled(ButtonState.INACTIVE)
                    12 -> setButtonEnabled(ButtonState.GONE)
                    13 -> setButtonEnabled(ButtonState.ENABLED)
                }
                val newPos = currentItem + 1
                setCtaForPage(newPos)
                binding.agBack.visibility = View.VISIBLE
                pendingTargetPage = newPos
                animatePagerTransition()
            } else {
                binding.agNext.isClickable = false
                isObCompleted = true
                pendingTargetPage = -1
                logOnboardingStepOnce(currentItem, "alarms_set")
                GreetingsEndActivity.start(this, getSelectedHard())
                finish()
            }
        }
    }
    /**
     * The step is reported 1-based, so index 0 is sent as step 1. It is logged only when
     * MUtils.isBooleanKey returns true for the per-page key.
     */
    private fun logOnboardingStepOnce(stepIndex: Int, stepName: String) {
        val key = "ob_step_logged_$stepIndex"
        if (MUtils.isBooleanKey(this, key)) {
            FALogEvent.logOnboardingStep(analytics, stepIndex + 1, stepName)
        }
    }
    /**
     * True only when the pager is at rest on targetPage and no back move is running. This lets a
     * page skip advancing if the pager has already left it.
     */
    fun canAutoAdvanceOnboardingPage(targetPage: Int): Boolean {
        return !isBackNavigationInProgress && !binding.agPager.isFakeDragging && binding.agPager.currentItem == targetPage
    }
    /**
     * Scales Next up by 6% and back over 420 ms. It does not change its state.
     */
    fun pulseNext() {
        val button = binding.agNext
        val set = ObjectAnimator.ofPropertyValuesHolder(
            button,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.06f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.06f, 1f)
        )
        set.duration = 420
        set.interpolator = FastOutSlowInInterpolator()
        set.start()
    }
    /**
     * Precedence is the daily repeat count, then hard, then 2, each accepted only in 1..3. For
     * example, daily 0 and hard 5 give 2.
     */
    private fun getSelectedHard(): Int {
        val dailyHard = DailyTraining.getDailyRepeatCount(this)
        if (dailyHard in 1..3) return dailyHard
        return if (hard in 1..3) hard else 2
    }
    /**
     * Sets the header, button and label for a page reached without next(), as after going back or
     * restoring. Page p uses the phase mapping of p - 1, the same entry next() used when leaving p
     * - 1 for p.
     */
    private fun applyChromeForPage(position: Int) {
        when (position) {
            0 -> setPhase(1, 1)
            else -> setPhaseOnStep(position - 1)
        }
        when (position) {
            1, 13 -> setButtonEnabled(ButtonState.GONE)
            else -> setButtonEnabled(ButtonState.ENABLED)
        }
        setCtaForPage(position)
        binding.agBack.visibility = if (position > 0) View.VISIBLE else View.GONE

    }
    private fun previous() {
        if (isObCompleted || isBackNavigationInProgress) return
        if (!binding.agPager.isFakeDragging) {
            // Going back is refused while a forward animation is still running, so the two moves
            // cannot overlap.
            if (animator?.isRunning == true) return
            val currentItem = binding.agPager.currentItem
            if (currentItem <= 0) return
            val newPos = getPreviousPage(currentItem)
            // Only one-page steps animate. The jump from 2 to 0 happens instantly and releases the
            // back lock at once.
            val useSmooth = (currentItem - newPos == 1)
            isBackNavigationInProgress = true
            pendingTargetPage = -1
            applyChromeForPage(newPos)
            binding.agPager.setCurrentItem(newPos, useSmooth)
            if (useSmooth) {
                // The lock is also released by the idle scroll callback. The 600 ms delay is a
                // second release in case that callback does not arrive.
                binding.agPager.postDelayed({ isBackNavigationInProgress = false }, 600L)
            } else {
                isBackNavigationInProgress = false
            }
        }
    }
    private fun getPreviousPage(currentItem: Int): Int {
        return when (currentItem) {
            // Page 1 is skipped when going back from page 2.
            2 -> 0 // Custom back for Page 3 -> Page 1
            else -> currentItem - 1
        }
    }
    private fun restoreState(savedInstanceState: Bundle?) {
        // Sources in order: the saved bundle, then the start intent's extra, then 0. Only the
        // bundle also restores hard and the permission in-flight flag.
        val savedPage = when {
            savedInstanceState != null -> {
                hard = savedInstanceState.getInt(SAVED_HARD, hard)
                isNotifPermissionRequested = savedInstanceState.getBoolean(SAVED_NOTIF_IN_FLIGHT, false)
                savedInstanceState.getInt(SAVED_PAGE, 0)
            }
            intent.hasExtra(SAVED_PAGE) -> intent?.extras?.getInt(SAVED_PAGE) ?: 0
            else -> 0
        }

        // Any page from 1 up is shown without animation, with its chrome applied. Page 0 starts
        // with a greyed, disabled Next button.
        if (savedPage >= 1) {
            binding.agPager.setCurrentItem(savedPage, false)
            applyChromeForPage(savedPage)
        } else {
            setPhase(1, 1)
            setButtonEnabled(ButtonState.INACTIVE)
            setCtaForPage(0)
            binding.agBack.visibility = View.GONE
        }
    }
    private fun setCtaForPage(position: Int) {
        // Pages 4, 7, 10 and 11 show the "got it" label and page 14 shows the start-plan label.
        // All other pages use the continue label.
        val ctaTextRes = when (position) {
            4, 7 -> R.string.obGotIt
            10, 11 -> R.string.obGotIt
            14 -> R.string.obStartPlan
            else -> R.string.continueGo
        }
        binding.agNext.setText(ctaTextRes)
    }
    private fun goBack() {
        // System back goes to the previous page. On page 0 it falls through to the default
        // handling, which closes the activity.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.agPager.currentItem > 0) {
                previous()
            } else {
                // The callback is disabled before re-dispatching so the dispatcher falls through
                // to the default handling instead of calling it again. It is re-enabled for later
                // presses.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }
    fun setPhaseOnStep(position: Int) {
        // Indices outside the 15 entries fall back to phase 5, step 5. For example, position 4
        // maps to (3, 1).
        val mapping = phaseMapping.getOrElse(position) { 5 to 5 }
        setPhase(mapping.first, mapping.second)
    }
    /**
     * Progress is step times 100 over the phase's step count, truncated. For example, phase 1 step
     * 3 gives 75 and phase 3 step 1 gives 16. Phases 2 and 4 pass 0. Phases 3 and 5 reuse the
     * labels of 2 and 4. Any other phase hides both views.
     */
    private fun setPhase(phase: Int, step: Int) {
        binding.agProgressName.visibility = View.VISIBLE
        binding.agProgress.visibility = View.VISIBLE
        when (phase) {
            1 -> {
                binding.agProgressName.text = getString(R.string.obPhase1_v2)
                binding.agProgress.setProgress(1, (step * 100f / 4f).toInt())
            }
            2 -> {
                binding.agProgressName.text = getString(R.string.obPhase2_v2)
                binding.agProgress.setProgress(2, 0)
            }
            3 -> {
                binding.agProgressName.text = getString(R.string.obPhase2_v2)
                binding.agProgress.setProgress(3, (step * 100f / 6f).toInt())
            }
            4 -> {
                binding.agProgressName.text = getString(R.string.obPhase3_v2)
                binding.agProgress.setProgress(4, 0)
            }
            5 -> {
                binding.agProgressName.text = getString(R.string.obPhase3_v2)
                binding.agProgress.setProgress(5, (step * 100f / 4f).toInt())
            }
            else -> {
                binding.agProgressName.visibility = View.GONE
                binding.agProgress.visibility = View.GONE
            }
        }
    }
    companion object {
        private const val SAVED_NOTIF_IN_FLIGHT = "saved_notif_in_flight"
        /**
         * Must match the size of phaseMapping and the fragments in the adapter's when.
         */
        private const val PAGE_NUMS = 15
        private const val SAVED_PAGE = "saved_page"
        private const val SAVED_HARD = "saved_hard"

        /**
         * Indexed by the page being left, or by the page before the one being shown. Each pair is
         * a phase and a step for setPhase.
         */
        private val phaseMapping = arrayOf(
            1 to 2, 1 to 3, 1 to 4,
            2 to 0,
            3 to 1, 3 to 2, 3 to 3, 3 to 4, 3 to 5, 3 to 6,
            4 to 0,
            5 to 1, 5 to 2, 5 to 3, 5 to 4
        )

        /**
         * Only a step above 0 is put in the intent, so the default -1 or 0 opens page 0.
         */
        fun start(activity: Activity, step: Int = -1) {
            val intent = Intent(activity, GreetingsActivity::class.java)
            if (step > 0) {
                intent.putExtra(SAVED_PAGE, step)
            }
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }
    /**
     * GONE only hides the button and leaves isEnabled and alpha as they were. ENABLED and INACTIVE
     * reset all three.
     */
    fun setButtonEnabled(nextButtonState: ButtonState = ButtonState.ENABLED) {
        when (nextButtonState) {
            ButtonState.ENABLED -> {
                binding.agNext.isEnabled = true
                binding.agNext.alpha = 1.0f
                binding.agNext.visibility = View.VISIBLE
            }
            ButtonState.INACTIVE -> {
                binding.agNext.isEnabled = false
                binding.agNext.alpha = 0.6f
                binding.agNext.visibility = View.VISIBLE
            }
            ButtonState.GONE -> binding.agNext.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any view access below.
        binding = ActivityGreetingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val context = this;
        analytics = FirebaseAnalytics.getInstance(context)
        SetVibrationNewTypeUseCase(context)
        AppStartDataManager(context).setAppStart()
        MSetting.initUnitFromLocaleIfNeeded(context)
        val pagerAdapter = ScreenSlidePagerAdapter(this)
        // The adapter is attached before restoreState, so the saved page can be selected.
        binding.agPager.adapter = pagerAdapter
        binding.agPager.setPageTransformer(DepthPageTransformer())
        binding.agPager.setUserInputEnabled(false)
        binding.agPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Once a move settles, both the back lock and the pending target are cleared,
                // which lets the next navigation start.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    isBackNavigationInProgress = false
                    pendingTargetPage = -1
                }
            }
        })
        restoreState(savedInstanceState)
        binding.agNext.isHapticFeedbackEnabled = true
        binding.agNext.setOnClickListener {
            if (!isObCompleted) {
                MUtils2.vibrate(it)
                next()
            }
        }
        binding.agBack.setOnClickListener { previous() }
        goBack()
        GetUserSource(context).initNewUser()
    }
    override fun onPause() {
        if (!isObCompleted) {
            // A page still being animated to counts as reached, so progress is saved as the target
            // page.
            val progressPage = if (pendingTargetPage >= 0) {
                pendingTargetPage
            } else {
                binding.agPager.currentItem
            }
            ObManager(this).saveProgress(progressPage)
        }
        super.onPause()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentPage = if (pendingTargetPage >= 0) pendingTargetPage else binding.agPager.currentItem
        outState.putInt(SAVED_PAGE, currentPage)
        outState.putInt(SAVED_HARD, hard)
        // The in-flight flag is saved so recreation during the permission dialog does not launch a
        // second request.
        outState.putBoolean(SAVED_NOTIF_IN_FLIGHT, isNotifPermissionRequested)
    }
    override fun onStop() {
        super.onStop()
        // The target is copied before the animator is cancelled, because cancelling ends the fake
        // drag, and the drag can leave the pager between pages.
        val finalTargetPage = pendingTargetPage
        animator?.cancel()
        animator?.removeAllListeners()
        animator = null
        try { if (binding.agPager.isFakeDragging) binding.agPager.endFakeDrag() } catch (_: Exception) {}
        // If the pager did not reach the target, it is moved there without animation so the next
        // start shows the intended page.
        if (finalTargetPage >= 0 && !isObCompleted && binding.agPager.currentItem != finalTargetPage) {
            try {
                binding.agPager.setCurrentItem(finalTargetPage, false)
            } catch (_: Exception) {}
        }
        pendingTargetPage = -1
    }
    override fun finish() {
        super.finish()
        // The closing transition is applied after the activity is told to finish.
        MUtils2.overrideClose(this)
    }
    override fun attachBaseContext(base: Context) {
        // The base context is wrapped by LocaleHelper before attaching, and split-install support
        // is enabled for this activity afterwards.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }
    /**
     * The fragment for each position is created on demand. The else branch is outside
     * getItemCount's range.
     */
    inner class ScreenSlidePagerAdapter(fa: FragmentActivity) :
        FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = PAGE_NUMS
        override fun createFragment(position: Int): Fragment =
            when (position) {
                0 -> ObFragment1()
                1 -> ObFragment2()
                2 -> ObFragment6Male()
                3 -> ObFragment7Male()
                4 -> ObFragment5()
                5 -> ObFragment8Male()
                6 -> ObFragment9Male()
                7 -> ObFragment15Male()
                8 -> ObFragment12()
                9 -> ObFragment14()
                10 -> ObFragment11Male()
                11 -> ObFragment19Male()
                12 -> ObFragment17()
                13 -> ObFragmentNotif()
                14 -> ObFragment18()
                else -> ObFragment19Male()
            }
    }
    /**
     * Returns at once if a request is already in flight. Below API 33, and whenever notifications
     * are already enabled, it advances directly. Otherwise the launcher's result callback
     * advances.
     */
    fun requestNotifPermissions() {
        if (isNotifPermissionRequested) return
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        } else {
            true
        }
        if (!hasPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isNotifPermissionRequested = true
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            next()
        }
    }
}
