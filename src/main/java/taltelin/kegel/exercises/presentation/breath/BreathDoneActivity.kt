/*
 * Shows the results screen for one finished breathing session, found by the done-row id passed in
 * the intent. The stored session is loaded on IO and fills in the time, the cycle count and the
 * per-phase averages. Full sessions also get the mood question and the streak and mini-week cards.
 * The service area shows either a reminder prompt or a measurement-tracking prompt. Tracking goes
 * through two result launchers, the params screen and then a new measurement, and each result
 * redraws the track card. Every exit through finish() writes the picked mood once and passes it to
 * the difficulty adjustment.
 */
package taltelin.kegel.exercises.presentation.breath

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.splitcompat.SplitCompat
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.MainActivity
import taltelin.kegel.exercises.NewMeasActivity
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.breath.BreathDays
import taltelin.kegel.exercises.classes.breath.MDifficulty
import taltelin.kegel.exercises.classes.breath.MTrainDone
import taltelin.kegel.exercises.classes.measure.MeasParamsActivity
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneyMoreManager
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.classes.money.WinbackOfferManager
import taltelin.kegel.exercises.classes.notif.DialogNotif
import taltelin.kegel.exercises.classes.notif.NorificationsSetter
import taltelin.kegel.exercises.classes.notif.NotificationClass
import taltelin.kegel.exercises.databinding.ActivityBreathDoneBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MPermissions
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.presentation.greetings.ObFragment1
import taltelin.kegel.exercises.presentation.home.BlockKey
import taltelin.kegel.exercises.presentation.home.PendingBlockUpdatesPrefs

class BreathDoneActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBreathDoneBinding
    /**
     * Zero means no pill is picked, and 1 to 3 match the three pills. The mood is saved at finish
     * only when this is non-zero.
     */
    private var selectedMood: Int = 0
    /**
     * True when the stored row already has a mood (any value other than -1), or after this screen
     * has written one. It blocks a second row update and a second difficulty adjustment.
     */
    private var moodAlreadyApplied: Boolean = false
    /**
     * The training program id copied from the loaded row, not the done-row id from the intent. It
     * stays -1 until showInfo runs, and while it is not positive the difficulty adjustment is
     * skipped.
     */
    private var currentTrainId: Int = -1
    /**
     * Set in showInfo. A partial session hides the mood question, skips the progress cards and
     * never saves a mood.
     */
    private var isPartial: Boolean = false
    /**
     * Set when the new-measurement screen returns RESULT_OK, and restored from the saved bundle.
     * This keeps the confirmation state on the track card after the activity is recreated.
     */
    private var measurementJustSaved: Boolean = false
    /**
     * First written inside computeShouldOfferTracking. After a measurement is saved, the stored
     * last date is no longer empty, so a fresh check would report false. The bundle therefore
     * brings back the value from before the save.
     */
    private var isFirstMeasurementEver: Boolean = false
    private var shouldOfferTracking: Boolean = false
    /**
     * Kept so a new count-up can cancel the one still running and onDestroy can stop it.
     */
    private var countUpAnimator: ValueAnimator? = null

    /**
     * RESULT_OK from the params screen leads straight into a new measurement. Any other result
     * redraws the track card, which runs the trackable-params check again.
     */
    private val measParamsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                openNewMeasForResult()
            } else {
                setupTrackCard()
            }
        }

    /**
     * Only RESULT_OK changes the card. Other results leave the track card as it was.
     */
    private val newMeasLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                measurementJustSaved = true
                setupTrackCard()
            }
        }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped by LocaleHelper.onAttach before super, so this activity's
        // resources resolve through that context. SplitCompat.installActivity lets the activity
        // reach resources from installed split modules.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBreathDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        title = ""

        // The trophy animation starts before the data loads, so the pop-in plays while the IO read
        // runs.
        animateTrophyIn()

        // This must run before the bundle restore below, because it overwrites
        // isFirstMeasurementEver. The restore then puts back the value saved before the
        // measurement.
        shouldOfferTracking = computeShouldOfferTracking()
        savedInstanceState?.let {
            measurementJustSaved = it.getBoolean(STATE_MEASUREMENT_SAVED, false)
            if (measurementJustSaved) {
                isFirstMeasurementEver = it.getBoolean(STATE_FIRST_MEASUREMENT, false)
            }
        }

        // loadAndShowData only starts a coroutine. The listeners and service cards below are set
        // up before the session text arrives, and showInfo fills that text in later.
        loadAndShowData()
        setQuest()
        setFinish()
        setProLVisibility()
        setupServiceCards()

        MUtils2.applyInsetMargin(binding.bDoneInfo, MUtils2.InsetEdge.TOP)
        MUtils2.applyInsetPadding(binding.root, MUtils2.InsetEdge.BOTTOM)

        // These lines mark the home BREATH block as changed and set
        // MainActivity.needShowAdOnReturn. Both also run again when the activity is recreated.
        PendingBlockUpdatesPrefs(this).markChanged(BlockKey.BREATH)
        MainActivity.needShowAdOnReturn = true
    }

    /**
     * Only the two measurement flags go into the bundle. shouldOfferTracking is worked out again
     * in onCreate, and the session data is read again from the database.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_MEASUREMENT_SAVED, measurementJustSaved)
        outState.putBoolean(STATE_FIRST_MEASUREMENT, isFirstMeasurementEver)
    }

    override fun onDestroy() {
        // Cancelling stops the update listener from writing into the streak view after the
        // activity is destroyed.
        countUpAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * Returns true when no measurement date is stored, or when the last one is at least
     * TRACK_REMINDER_DAYS old. For example, a day count of 2 gives false and 3 gives true. Any
     * exception gives false, which hides the track card. isFirstMeasurementEver is set before the
     * day count, so it holds even if that call throws.
     */
    private fun computeShouldOfferTracking(): Boolean {
        return runCatching {
            val prefs = taltelin.kegel.exercises.classes.measure.MeasParams(this)
            val lastDate = prefs.getLastMeasurementDate()
            isFirstMeasurementEver = lastDate.isEmpty()
            // Empty date counts as eligible (first ever), so daysBetweenDates is
            // only called with a real lastDate.
            lastDate.isEmpty() ||
                MUtils.daysBetweenDates(lastDate, "") >= TRACK_REMINDER_DAYS
        }.getOrDefault(false)
    }

    private fun loadAndShowData() {
        // A missing or non-positive id closes the screen at once. The overridden finish() then
        // returns early from the mood save, because it reads the same id.
        val trainDoneId = intent.getIntExtra(EXTRA_TRAIN_DONE_ID, -1)
        if (trainDoneId <= 0) { finish(); return }
        // The coroutine is tied to the activity lifecycle. Building MTrainDone runs on IO, and if
        // that throws, getOrNull gives null and the screen closes.
        lifecycleScope.launch {
            val train = runCatching {
                withContext(Dispatchers.IO) {
                    MTrainDone(this@BreathDoneActivity, trainDoneId)
                }
            }.getOrNull() ?: run { finish(); return@launch }

            // A row with a non-positive id or a zero length is treated as unusable, so the screen
            // closes.
            if (train.id <= 0 || train.length == 0) {
                finish(); return@launch
            }

            showInfo(train)
        }
    }

    /**
     * Runs on the main thread after the IO load. It sets the state that finish() and the progress
     * cards depend on, then fills in the views.
     */
    private suspend fun showInfo(mTrainingDone: MTrainDone) {
        currentTrainId = mTrainingDone.trainId
        moodAlreadyApplied = mTrainingDone.mood != -1
        // A session counts as partial when the exit-early extra is set or the stored length is at
        // most 60. For example, a length of 60 is partial, while 61 is full unless the extra is
        // true.
        isPartial = intent.getBooleanExtra(EXTRA_EXIT_EARLY, false) || mTrainingDone.length <= 60
        if (isPartial) {
            applyPartialUi()
            FALogEvent.logEventBreathPartial(this, mTrainingDone.id)
        } else {
            binding.bDoneQuestBlock.visibility = View.VISIBLE
            binding.bDoneSubtitle.text = pickRotatingCompletedSubtitle()
            FALogEvent.logEventBreathFirstCompleted(this, mTrainingDone.id)
            FALogEvent.logEventBreathCompleted(this, mTrainingDone.id)
        }
        binding.bDoneTime.text = MUtils2.getTimeWriteNamedShort(this, mTrainingDone.length)
        // The cycle count is inserted into the bDoneCycles format string through String.format.
        binding.bDoneCycles.text = String.format(getString(R.string.bDoneCycles), mTrainingDone.cycles)

        // Average seconds per cycle for each breathing phase.
        val phaseNames = listOf(
            R.string.bretheInhale, R.string.breatheDelay,
            R.string.breatheExhale, R.string.breatheDelay,
        )
        val circles = listOf(
            binding.bDoneCircle1Text, binding.bDoneCircle2Text,
            binding.bDoneCircle3Text, binding.bDoneCircle4Text,
        )
        // Zero cycles are raised to 1 so the division below cannot be by zero. With 0 cycles and a
        // phase total of 12, the circle shows 12.
        val cycles = mTrainingDone.cycles.coerceAtLeast(1)
        for (i in circles.indices) {
            // Phases missing from the time list show 0. Example: a total of 50 over 12 cycles is
            // 4.17, which rounds to 4.
            val total = if (mTrainingDone.time.size > i) mTrainingDone.time[i] else 0
            val seconds = (total.toFloat() / cycles).roundToInt()
            // Builds a two-style span: the rounded value and the short-seconds unit in bold on the
            // first line, then the phase name in body style.
            circles[i].text = MUtils2.setSpan(
                this,
                seconds.toString() + getString(R.string.secShort) + "\n",
                R.style.SubTitle_Bold,
                getString(phaseNames[i]),
                R.style.Body2
            )
        }
        if (!isPartial) {
            // setupProgressCards is a suspend call. It runs in the same coroutine after all the
            // text above is set.
            setupProgressCards()
        }
    }

    private fun applyPartialUi() {
        // Partial sessions replace the title and subtitle and hide the mood question. This means
        // selectedMood can never become non-zero for them.
        binding.bDoneTitle.text = getString(R.string.bDoneSessionSaved)
        binding.bDoneSubtitle.text = getString(R.string.bDoneCompletedPartial)
        binding.bDoneQuestBlock.visibility = View.GONE
    }

    /**
     * Picks the next subtitle in the rotation and advances the stored pointer,
     * so each completed session reads differently. Falls back to the plain
     * "completed" string when the array is empty.
     */
    private fun pickRotatingCompletedSubtitle(): String {
        // The pointer stored in prefs picks the subtitle. It is clamped in case the array has
        // shrunk. Example: size 4 with a stored 7 gives index 3, and 0 is then stored for next
        // time.
        val subtitles = resources.getStringArray(R.array.bDoneCompletedRotationV2)
        if (subtitles.isEmpty()) {
            return getString(R.string.bDoneCompleted)
        }
        val prefs = getSharedPreferences(ROTATION_PREFS, MODE_PRIVATE)
        val index = prefs.getInt(KEY_SUBTITLE_INDEX, 0).coerceIn(0, subtitles.size - 1)
        val subtitle = subtitles[index]
        // apply() writes the next pointer in the background. The subtitle already picked is
        // returned whether or not that write succeeds.
        prefs.edit().putInt(KEY_SUBTITLE_INDEX, (index + 1) % subtitles.size).apply()
        return subtitle
    }

    /**
     * A visible win-back offer is checked first. It is reported to its manager as the BANNER
     * surface and returns before the regular paywall check. Both banner variants open the paywall
     * with the BREATH source, from either the whole card or the more button.
     */
    private fun setProLVisibility() {
        // A visible win-back offer replaces the regular paywall banner.
        val winbackManager = WinbackOfferManager(this)
        if (winbackManager.isOfferVisible()) {
            winbackManager.onOfferSurfaceShown(WinbackOfferManager.Surface.BANNER)
            binding.bDoneProL.visibility = View.VISIBLE
            binding.bDoneProTitle.text = getString(R.string.atdProSuperTitle)
            binding.bDoneProText.text = getString(R.string.atdProSuperText)
            binding.bDoneProMore.setOnClickListener {
                Money.startPaywall(this, MoneySourceToBuy.BREATH)
            }
            binding.bDoneProL.setOnClickListener {
                Money.startPaywall(this, MoneySourceToBuy.BREATH)
            }
            return
        }
        // Only BANNER shows the card, with a goal-specific text. NONE hides the card.
        val state = MoneyMoreManager(this).checkCommonPaywallState()
        when (state) {
            MoneyMoreManager.ShowState.BANNER -> {
                binding.bDoneProL.visibility = View.VISIBLE
                binding.bDoneProTitle.text = getString(R.string.bDonePro1)
                binding.bDoneProText.text = getString(proBannerTextRes())
                binding.bDoneProMore.setOnClickListener {
                    Money.startPaywall(this, MoneySourceToBuy.BREATH)
                }
                binding.bDoneProL.setOnClickListener {
                    Money.startPaywall(this, MoneySourceToBuy.BREATH)
                }
            }
            MoneyMoreManager.ShowState.NONE -> {
                binding.bDoneProL.visibility = View.GONE
            }
        }
    }

    /**
     * Renders the streak and mini-week cards. Stats are read on IO; any error
     * is swallowed so the done screen never crashes on a stats fetch.
     */
    private suspend fun setupProgressCards() {
        // A failure or a null result from the IO read leaves both cards in their layout state.
        val progress = runCatching {
            withContext(Dispatchers.IO) { MTrainDone.getProgress(this@BreathDoneActivity) }
        }.getOrNull() ?: return
        // The IO read may finish after the user has left the screen. In that case no views are
        // touched.
        if (isFinishing || isDestroyed) return

        // The rendering is wrapped as well, so an exception stops the drawing partway without
        // reaching the caller.
        runCatching {
            val streak = progress.streak
            val weekDates = progress.weekDates

            // A streak of zero or less hides the streak card. Only a positive streak counts up and
            // picks the day-1 or the general wording.
            if (streak <= 0) {
                binding.bDoneStreakCard.visibility = View.GONE
            } else {
                // Count up to the streak; header and sub differ for the first day.
                animateCountUp(binding.bDoneStreakNumber, streak)
                val resources = this@BreathDoneActivity.resources
                if (streak == 1) {
                    binding.bDoneStreakHeader.text =
                        resources.getString(R.string.bDoneStreakHeaderDay1V2)
                    binding.bDoneStreakSub.text = resources.getString(R.string.bDoneStreakSubDay1V2)
                } else {
                    binding.bDoneStreakHeader.text =
                        resources.getString(R.string.bDoneStreakHeaderV2)
                    binding.bDoneStreakSub.text = resources.getString(R.string.bDoneStreakSubV2)
                }
                binding.bDoneStreakCard.visibility = View.VISIBLE
            }

            // Mini-week: 7 circles left (6 days ago) → right (today). Colour rule:
            // trainDone for that day → done; today's circle always today-colour.
            val dowShort = java.text.DateFormatSymbols
                .getInstance()
                .shortWeekdays
            val labels = listOf(
                binding.bDoneWeekDay0Label, binding.bDoneWeekDay1Label,
                binding.bDoneWeekDay2Label, binding.bDoneWeekDay3Label,
                binding.bDoneWeekDay4Label, binding.bDoneWeekDay5Label,
                binding.bDoneWeekDay6Label,
            )
            val circles = listOf(
                binding.bDoneWeekDay0Circle, binding.bDoneWeekDay1Circle,
                binding.bDoneWeekDay2Circle, binding.bDoneWeekDay3Circle,
                binding.bDoneWeekDay4Circle, binding.bDoneWeekDay5Circle,
                binding.bDoneWeekDay6Circle,
            )
            for (i in 0 until 7) {
                // Index 0 is six days ago and index 6 is today, so the circles read from left to
                // right in time order.
                val dayCal = BreathDays.startOfDayAgo(6 - i)
                val dow = dayCal.get(java.util.Calendar.DAY_OF_WEEK)
                labels[i].text = dowShort.getOrNull(dow)?.let {
                    if (it.length > 2) it.substring(0, 2) else it
                } ?: ""
                val isToday = i == 6
                // A day counts as done only when weekDates holds exactly this day's start-of-day
                // millis.
                val done = weekDates.contains(dayCal.timeInMillis)
                circles[i].setBackgroundResource(when {
                    isToday -> R.drawable.week_day_today
                    done -> R.drawable.week_day_done
                    else -> R.drawable.week_day_empty
                })
            }
            binding.bDoneWeekCard.visibility = View.VISIBLE

        }
    }

    /** Count-up animation from 0 to [target] over ~600ms. */
    private fun animateCountUp(view: TextView, target: Int) {
        // A target of 0 or 1 is written directly with no animation. Larger targets animate as
        // whole numbers from 0 over 600 ms, and any earlier animator is cancelled first.
        if (target <= 1) {
            view.text = target.toString()
            return
        }
        countUpAnimator?.cancel()
        countUpAnimator = ValueAnimator.ofInt(0, target).apply {
            duration = 600L
            addUpdateListener { anim ->
                view.text = (anim.animatedValue as Int).toString()
            }
            start()
        }
    }

    private fun setupServiceCards() {
        // Exactly one of the two service cards is set up. With reminders set, the notification
        // card is hidden, the permission check runs and the track card is drawn. Without
        // reminders, the track card is hidden and the reminder prompt is shown.
        val hasNotifications = NotificationClass.hasNotifications(this)
        if (hasNotifications) {
            binding.bDoneNotifCard.visibility = View.GONE
            checkNotifPermissions()
            setupTrackCard()
        } else {
            binding.bDoneTrackCard.visibility = View.GONE
            setupNotifCard()
        }
    }

    private fun setupNotifCard() {
        // Prompts the user to set a practice reminder. The card hides once a
        // reminder has been saved from the dialog.
        binding.bDoneNotifCard.visibility = View.VISIBLE
        binding.bDoneNotifCard.setOnClickListener {
            // updateAllNotifications is a suspend call, so it runs in lifecycleScope.
            // If the activity is going away meanwhile, the follow-up UI work is skipped.
            DialogNotif.start(this, -1, object : DialogNotif.NotifResult {
                override fun resultant() {
                    lifecycleScope.launch {
                        NorificationsSetter.updateAllNotifications(this@BreathDoneActivity)
                        if (!isFinishing && !isDestroyed) {
                            // The permission launcher runs only if MPermissions calls request().
                            // The card is hidden after the check whether or not a request was
                            // made.
                            MPermissions.isNeedRequestNotifPermission(this@BreathDoneActivity,
                                object : MPermissions.RequestPermissionResultant {
                                    override fun request() {
                                        // No permission request on a finishing activity.
                                        if (!isFinishing && !isDestroyed) {
                                            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                                        }
                                    }
                                })
                            if (!isFinishing && !isDestroyed) {
                                binding.bDoneNotifCard.visibility = View.GONE
                            }
                        }
                    }
                }
            })
        }
    }

    private fun checkNotifPermissions() {
        // MPermissions decides whether the POST_NOTIFICATIONS request is needed. If it is,
        // request() launches the system prompt.
        MPermissions.isNeedRequestNotifPermission(this, object: MPermissions.RequestPermissionResultant {
            override fun request() {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        })
    }

    /**
     * Registered in a property initializer, so the launcher exists during construction, before the
     * activity starts, as the Activity Result API requires. The grant result is ignored.
     */
    private val notificationPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->  }

    /**
     * Draws one of three states: the saved confirmation, a hidden card, or a call to action. It is
     * called again by both launchers, so each branch sets every view it uses.
     */
    private fun setupTrackCard() {
        // After a measurement was saved, show the confirmation state instead.
        if (measurementJustSaved) {
            showMeasurementSavedCard()
            return
        }
        // Only offer tracking when computeShouldOfferTracking allowed it.
        if (!shouldOfferTracking) {
            binding.bDoneTrackCard.visibility = View.GONE
            return
        }
        binding.bDoneTrackCardButton.visibility = View.VISIBLE
        // If the params check throws, it is assumed that params exist, so the direct measure
        // prompt is shown.
        val hasParams = runCatching {
            taltelin.kegel.exercises.classes.measure.MeasParams(this).hasTrackableParams()
        }.getOrDefault(true)
        if (hasParams) {
            binding.bDoneTrackCardTitle.text = getString(trackTitleRes())
            binding.bDoneTrackCardDescr.text = getString(R.string.bDoneTrackCtaHint)
            binding.bDoneTrackCardButton.text = getString(R.string.bDoneTrackCta)
            binding.bDoneTrackCardButton.setOnClickListener {
                // An exception while launching the measurement screen is swallowed and the card
                // stays as it is.
                runCatching { openNewMeasForResult() }
            }
        } else {
            // No trackable params yet: send the user to the params screen first.
            binding.bDoneTrackCardTitle.text = getString(R.string.bDoneTrackParamsTitle)
            binding.bDoneTrackCardDescr.text = getString(R.string.bDoneTrackParamsDescr)
            binding.bDoneTrackCardButton.text = getString(R.string.bDoneTrackParamsBtn)
            binding.bDoneTrackCardButton.setOnClickListener {
                runCatching {
                    // The result of the params screen is handled by measParamsLauncher. The open
                    // transition runs only if the launch did not throw.
                    measParamsLauncher.launch(
                        MeasParamsActivity.intentFor(this, MeasParamsActivity.Companion.Source.MEAS, true)
                    )
                    MUtils2.overrideOpen(this)
                }
            }
        }
        binding.bDoneTrackCard.visibility = View.VISIBLE
    }

    private fun showMeasurementSavedCard() {
        // The confirmation hides the button and picks the first-ever or the regular wording from
        // isFirstMeasurementEver.
        binding.bDoneTrackCard.visibility = View.VISIBLE
        binding.bDoneTrackCardButton.visibility = View.GONE
        binding.bDoneTrackCardTitle.text = getString(
            if (isFirstMeasurementEver) R.string.measSavedFirstTitle else R.string.measSavedTitle
        )
        binding.bDoneTrackCardDescr.text = getString(
            if (isFirstMeasurementEver) R.string.measSavedFirstDescr else R.string.measSavedDescr
        )
    }

    private fun openNewMeasForResult() {
        // The saved result comes back through newMeasLauncher, which sets measurementJustSaved and
        // redraws the card.
        newMeasLauncher.launch(NewMeasActivity.intentForCreate(this))
        MUtils2.overrideOpen(this)
    }

    /** Persists mood and adaptation on every exit path that goes through finish(). */
    override fun finish() {
        // The mood is written before super.finish(), and the close transition is applied after it.
        applyMoodAndAdaptationIfNeeded()
        super.finish()
        MUtils2.overrideClose(this)
    }

    /**
     * Finish-time book-keeping: persist the picked mood on the tbreathtraindone
     * row and pass it to [MDifficulty.applyMoodAdjustment]. Guarded by
     * [moodAlreadyApplied] so the adjustment is not applied twice.
     */
    private fun applyMoodAndAdaptationIfNeeded() {
        // Guards run in order: partial session, mood already stored, nothing picked, then a bad
        // id. Any of them leaves the database unchanged.
        if (isPartial) return
        if (moodAlreadyApplied) return
        if (selectedMood == 0) return
        val trainDoneId = intent.getIntExtra(EXTRA_TRAIN_DONE_ID, -1)
        if (trainDoneId <= 0) return
        // A database failure is swallowed here. moodAlreadyApplied then stays false, so a later
        // finish() would try again.
        runCatching {
            val helper = PDBHelper(applicationContext)
            val db = helper.writableDatabase
            try {
                // Writes the mood value (1 to 3) into the done row found by its _id.
                db.update(
                    "tbreathtraindone",
                    ContentValues().apply { put("mood", selectedMood) },
                    "_id = ?",
                    arrayOf(trainDoneId.toString())
                )
                // The adjustment uses the same open database handle. It is skipped when no
                // positive training id was loaded.
                if (currentTrainId > 0) {
                    MDifficulty.applyMoodAdjustment(db, currentTrainId, selectedMood)
                }
                // Set only after the update and the adjustment have both returned without
                // throwing.
                moodAlreadyApplied = true
            } finally {
                // The finally block closes the database and the helper even when the update
                // throws.
                db.close()
                helper.close()
            }
        }
    }

    fun setFinish() {
        binding.bDoneFinish.setOnClickListener {
            finish()
        }
    }

    fun setQuest() {
        // Tapping the pill that is already selected clears the choice. Tapping any other pill
        // selects it instead.
        binding.bDoneQuest1.setOnClickListener {
            if (selectedMood == 1) clearMoodSelection() else selectMood(1)
        }
        binding.bDoneQuest2.setOnClickListener {
            if (selectedMood == 2) clearMoodSelection() else selectMood(2)
        }
        binding.bDoneQuest3.setOnClickListener {
            if (selectedMood == 3) clearMoodSelection() else selectMood(3)
        }
    }

    /**
     * Tap the highlighted pill again to deselect. Clears the selected tint
     * and removes the inline result line.
     */
    private fun clearMoodSelection() {
        // Clearing sets selectedMood back to 0, so finish() will not save a mood.
        selectedMood = 0
        binding.bDoneQuestResult.visibility = View.GONE
        binding.bDoneQuestResult.text = ""
        binding.bDoneQuest1.setBackgroundResource(R.drawable.circle)
        binding.bDoneQuest2.setBackgroundResource(R.drawable.circle)
        binding.bDoneQuest3.setBackgroundResource(R.drawable.circle)
        animateMoodReset()
    }

    /** Select the tapped pill, highlight it, show the inline result line. */
    private fun selectMood(mood: Int) {
        selectedMood = mood
        binding.bDoneQuestResult.visibility = View.VISIBLE
        // Any mood other than 1 or 2 gets the third result text.
        binding.bDoneQuestResult.text = getString(when (mood) {
            1 -> R.string.bDoneQuest1ResultV2
            2 -> R.string.bDoneQuest2ResultV2
            else -> R.string.bDoneQuest3ResultV2
        })
        // Only the chosen pill gets the accent background, and the other two go back to the plain
        // circle.
        binding.bDoneQuest1.setBackgroundResource(if (mood == 1) R.drawable.circle_accent else R.drawable.circle)
        binding.bDoneQuest2.setBackgroundResource(if (mood == 2) R.drawable.circle_accent else R.drawable.circle)
        binding.bDoneQuest3.setBackgroundResource(if (mood == 3) R.drawable.circle_accent else R.drawable.circle)
        animateMoodSelection(mood)
    }

    /** Springy trophy pop-in. */
    private fun animateTrophyIn() {
        val trophy = binding.bDoneWinImage
        // The trophy starts at 60% scale and fully transparent. The overshoot interpolator makes
        // it spring past full size during the 420 ms.
        trophy.scaleX = 0.6f
        trophy.scaleY = 0.6f
        trophy.alpha = 0f
        trophy.animate()
            .scaleX(1f).scaleY(1f).alpha(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(420)
            .start()
    }

    /** Pop the newly-selected mood pill, slightly fade-+-shrink the rest so the
     *  choice reads as the answer without needing the caption. */
    private fun animateMoodSelection(selected: Int) {
        val pills = listOf(binding.bDoneQuest1, binding.bDoneQuest2, binding.bDoneQuest3)
        // Each pill's running animation is cancelled first, so a quick second tap does not mix
        // with the first animation.
        pills.forEachIndexed { idx, pill ->
            pill.animate().cancel()
            // idx is zero-based, while mood values run from 1 to 3.
            val isSelected = (idx + 1) == selected
            if (isSelected) {
                // The chosen pill snaps to 80% scale and then springs to full scale and full
                // alpha. This also restores a pill that an earlier choice had faded.
                pill.scaleX = 0.8f; pill.scaleY = 0.8f
                pill.animate().scaleX(1f).scaleY(1f).alpha(1f)
                    .setInterpolator(OvershootInterpolator())
                    .setDuration(260).start()
            } else {
                // Pills that were not chosen shrink to 92% and fade to 45% alpha over 180 ms.
                pill.animate().scaleX(0.92f).scaleY(0.92f).alpha(0.45f)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(180).start()
            }
        }
    }

    /** Restore all pills to neutral state when the user deselects. */
    private fun animateMoodReset() {
        val pills = listOf(binding.bDoneQuest1, binding.bDoneQuest2, binding.bDoneQuest3)
        pills.forEach { pill ->
            pill.animate().cancel()
            // Every pill goes back to full scale and full alpha over 180 ms, using the default
            // interpolator.
            pill.animate().scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(180).start()
        }
    }

    /** Paywall banner text that matches the user's onboarding goal. */
    private fun proBannerTextRes(): Int = when (ObFragment1.getGoals(this)) {
        // Goal values 1 to 5 get their own banner text. Any other value falls back to the Goal6
        // text.
        1 -> R.string.bDoneProTextGoal1
        2 -> R.string.bDoneProTextGoal2
        3 -> R.string.bDoneProTextGoal3
        4 -> R.string.bDoneProTextGoal4
        5 -> R.string.bDoneProTextGoal5
        else -> R.string.bDoneProTextGoal6
    }

    /** Pick the measure CTA headline that matches the user's onboarding goal. */
    private fun trackTitleRes(): Int = when (ObFragment1.getGoals(this)) {
        // Goal values 1 to 5 get their own track headline. Any other value falls back to the Goal6
        // headline.
        1 -> R.string.bDoneTrackTitleGoal1
        2 -> R.string.bDoneTrackTitleGoal2
        3 -> R.string.bDoneTrackTitleGoal3
        4 -> R.string.bDoneTrackTitleGoal4
        5 -> R.string.bDoneTrackTitleGoal5
        else -> R.string.bDoneTrackTitleGoal6
    }

    companion object {
        /**
         * These keys are read by loadAndShowData, showInfo and the mood save. All three must find
         * the same done-row id.
         */
        const val EXTRA_TRAIN_DONE_ID = "trainDoneId"
        const val EXTRA_EXIT_EARLY = "exitEarly"

        // Prefs holding the subtitle rotation pointer.
        private const val ROTATION_PREFS = "breath_done_rotation"
        /**
         * Stores the index of the next subtitle to show, in the range 0 to size-1 after clamping.
         */
        private const val KEY_SUBTITLE_INDEX = "subtitle_index"

        // Days since the last measurement before the track card is offered again.
        private const val TRACK_REMINDER_DAYS = 3

        /**
         * Bundle keys used by onSaveInstanceState and read back in onCreate.
         */
        private const val STATE_MEASUREMENT_SAVED = "stateMeasurementSaved"
        private const val STATE_FIRST_MEASUREMENT = "stateFirstMeasurement"

        /**
         * exitEarly defaults to false, so a session is then marked partial only by its stored
         * length. The open transition is applied after startActivity.
         */
        fun start(activity: Activity, trainDoneId: Int, exitEarly: Boolean = false) {
            val intent = Intent(activity, BreathDoneActivity::class.java).apply {
                putExtra(EXTRA_TRAIN_DONE_ID, trainDoneId)
                putExtra(EXTRA_EXIT_EARLY, exitEarly)
            }
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }
}
