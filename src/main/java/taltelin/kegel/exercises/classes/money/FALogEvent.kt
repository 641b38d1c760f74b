/*
 * Sends Firebase Analytics events and user properties for workouts, onboarding, paywalls, habits,
 * FAQ articles, notifications and billing messages from one object that holds no fields. Each
 * method gets FirebaseAnalytics.getInstance(context) itself, builds a Bundle of parameters and
 * calls logEvent, so no method depends on another having run first. Several methods return early
 * unless MUtils.isBooleanKey returns true for a method-specific key, and some put an id or level
 * into the event name or the key. Consent is set by either enableFirebase or
 * initAnalyticsCookieless. markFeatureUsed, refreshSubStatus and syncStaticUserProperties write
 * user properties, which Firebase attaches to later events.
 */
package taltelin.kegel.exercises.classes.money

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.crashlytics.FirebaseCrashlytics

import taltelin.kegel.exercises.classes.notif.NotifAttribution
import taltelin.kegel.exercises.helpers.AppStartDataManager
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.presentation.greetings.ObFragment1
import taltelin.kegel.exercises.presentation.greetings.ObManager

/**
 * Most Boolean inputs are turned into Int 1 or 0 before putInt, as with is_locked, exit_counted,
 * products_loaded, after_timer, is_first and gender, so reports can sum or average them.
 */
object FALogEvent {

    /**
     * Turns on both Crashlytics and Analytics collection, then grants all four consent types.
     * initAnalyticsCookieless denies the same four.
     */
    fun enableFirebase(context: Context) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        firebaseAnalytics.setConsent(mapOf(
            ConsentType.ANALYTICS_STORAGE to ConsentStatus.GRANTED,
            ConsentType.AD_STORAGE to ConsentStatus.GRANTED,
            ConsentType.AD_USER_DATA to ConsentStatus.GRANTED,
            ConsentType.AD_PERSONALIZATION to ConsentStatus.GRANTED,
        ))
    }

    /**
     * Sets all four consent types to DENIED before Analytics collection is enabled, so collection
     * starts with the denied state already in place. Crashlytics collection is not changed here,
     * unlike in enableFirebase.
     */
    fun initAnalyticsCookieless(context: Context) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setConsent(mapOf(
            ConsentType.ANALYTICS_STORAGE to ConsentStatus.DENIED,
            ConsentType.AD_STORAGE to ConsentStatus.DENIED,
            ConsentType.AD_USER_DATA to ConsentStatus.DENIED,
            ConsentType.AD_PERSONALIZATION to ConsentStatus.DENIED,
        ))
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    /**
     * Has no gate and a null parameter bundle, so every call sends the event, unlike the gated
     * first-train methods below.
     */
    fun logEventFirstTrainStarted(context: Context){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("first_train_started", null)
    }
    fun logEventFirstTrainCompletedFull(context: Context){
        // The event is sent only when MUtils.isBooleanKey returns true for this key. When it
        // returns false, the method exits before it fetches the Analytics instance.
        if (!MUtils.isBooleanKey(context, "logEventFirstTrainCompletedFull")) return
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("first_train_completed_full", null)
    }

    fun logEventFirstTrainCompletedFullSaved(context: Context){
        // Uses its own key, separate from the completed-full gate, so the completed and saved
        // events are decided independently.
        if (!MUtils.isBooleanKey(context, "logEventFirstTrainCompletedFullSaved")) return
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("first_train_completed_saved", null)
    }

    fun logEventFirstTrainStartScreenOpened(context: Context){
        if (!MUtils.isBooleanKey(context, "logEventFirstTrainStartScreenOpened")) return
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("first_train_start_screen_opened", null)
    }

    fun logEventEducationStarted(context: Context){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("first_train_education_started", null)
    }

    fun logEventFirstPwShowed(context: Context){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("first_pw_showed", null)
    }

    /**
     * The count goes into both the event name and a parameter: workoutsPerDay 3 logs
     * event_workouts_daily3 with workouts_daily = 3, so each distinct count becomes a separate
     * event name.
     */
    fun logEventWorkoutsCount(context: Context, workoutsPerDay: Int) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(
            "event_workouts_daily$workoutsPerDay",
            Bundle().apply {
                putInt("workouts_daily", workoutsPerDay)
            }
        )
    }

    fun logEventAddingWorkout(context: Context, eventIndex: Int){
        // Sets used_adding first, then sends three ungated events in order: the id as a String, a
        // constant counter of 1, and an event named with the id. For example, eventIndex 5 gives
        // event_adding_workout_completed_id5 with workout_completed_id = 5.
        markFeatureUsed(context, "used_adding")
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("event_workout_completed_adding_train_id", Bundle().apply {
            putString("workout_completed_adding_train_id", eventIndex.toString())
        })
        val eventName = "event_workout_adding_completed"
        firebaseAnalytics.logEvent(eventName, Bundle().apply {
            putInt("workout_adding_completed", 1)
        })
        firebaseAnalytics.logEvent(
            "event_adding_workout_completed_id$eventIndex",
            Bundle().apply {
                putInt("workout_completed_id", eventIndex)
            }
        )
    }

    fun logEventAddingWorkoutStarted(context: Context, eventIndex: Int){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("adding_workout_started", Bundle().apply {
            putInt("adding_train_id", eventIndex)
        })
    }

    fun logEventAddingWorkoutCompleted(context: Context, eventIndex: Int){
        // The gate key is fixed and does not include eventIndex, so one gate result applies to
        // every workout id.
        if (!MUtils.isBooleanKey(context, "logEventAddingWorkoutCompleted")) return
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("event_adding_workout_completed_fact", Bundle().apply {
            putInt("adding_workout_completed_id", eventIndex)
        })
    }

    fun logEventAddingWorkoutOpened(context: Context, eventIndex: Int, isLocked: Boolean){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("adding_workout_opened", Bundle().apply {
            putInt("adding_train_id", eventIndex)
            putInt("is_locked", if (isLocked) 1 else 0)
        })
    }

    /**
     * finished becomes exit_counted 1 or 0. Progress, time and exercise position are passed
     * through unchanged, so their ranges are up to the caller.
     */
    fun logEventAddingWorkoutExit(context: Context, eventIndex: Int, finished: Boolean, progressPct: Int, timeSec: Int, currentExercise: Int, totalExercises: Int){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("adding_workout_exit", Bundle().apply {
            putInt("adding_train_id", eventIndex)
            putInt("exit_counted", if (finished) 1 else 0)
            putInt("progress_pct", progressPct)
            putInt("elapsed_sec", timeSec)
            putInt("exercise_index", currentExercise)
            putInt("exercise_count", totalExercises)
        })
    }

    fun logEventBreathStarted(context: Context, eventIndex: Int){
        // Sets used_breath on every call. The three breath methods below only log, so a screen
        // start alone does not mark the feature.
        markFeatureUsed(context, "used_breath")
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val eventName = "event_breath_started"
        firebaseAnalytics.logEvent(eventName, Bundle().apply {
            putInt("event_breath_started_id", eventIndex)
        })
    }

    fun logEventBreathStartedScreen(context: Context, eventIndex: Int){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val eventName = "event_breath_screen_started"
        firebaseAnalytics.logEvent(eventName, Bundle().apply {
            putInt("event_breath_screen_started_id", eventIndex)
        })
    }

    fun logEventBreathCompleted(context: Context, eventIndex: Int){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val eventName = "event_breath_completed"
        firebaseAnalytics.logEvent(eventName, Bundle().apply {
            putInt("event_breath_completed_id", eventIndex)
        })
    }

    fun logEventBreathPartial(context: Context, eventIndex: Int){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val eventName = "event_breath_partial"
        firebaseAnalytics.logEvent(eventName, Bundle().apply {
            putInt("event_breath_partial_id", eventIndex)
        })
    }

    fun logEventBreathFirstCompleted(context: Context, eventIndex: Int){
        // The gate key is fixed rather than per program, so eventIndex only fills
        // event_breath_first_program and does not decide whether the event is sent.
        if (!MUtils.isBooleanKey(context, "logEventBreathFirst")) return
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val eventName = "event_breath_first_completed"
        firebaseAnalytics.logEvent(eventName, Bundle().apply {
            putInt("event_breath_first_program", eventIndex)
        })
    }

    fun logEventAutoNotifSuppressed(context: Context, eventIndex: Int){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("event_auto_notif_suppressed_trained", Bundle().apply {
            putInt("auto_notif_req_code", eventIndex)
        })
    }

    fun logEventAlarmFiredWithoutPermission(context: Context, eventIndex: Int){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("event_alarm_no_permission", Bundle().apply {
            putInt("alarm_req_code", eventIndex)
        })
    }

    /**
     * An empty sourceDetail is sent as none, so "" becomes "none" while "timer" stays as it is.
     * elapsedSec goes out through putLong, and the two flags become 1 or 0.
     */
    fun logEventPaywallClosed(context: Context, sourse: String, sourceDetail: String, elapsedSec: Long, productsLoaded: Boolean, wasTimerPhase: Boolean){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("paywall_closed", Bundle().apply {
            putString("source_screen", sourse)
            putString("source_detail", if (sourceDetail.isEmpty()) "none" else sourceDetail)
            putLong("elapsed_sec", elapsedSec)
            putInt("products_loaded", if (productsLoaded) 1 else 0)
            putInt("after_timer", if (wasTimerPhase) 1 else 0)
        })
    }

    /**
     * Always sends the parameter value 0, whatever state the app is in.
     */
    fun logEventProgramGenSettings(context: Context){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("event_user_init_program_type0", Bundle().apply {
            putInt("user_init_program_type0", 0)
        })
    }
    fun logEventObStarted(context: Context){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("ob_started", null)
    }

    fun logEventObCompleted(context: Context){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("ob_completed", null)
    }

    fun logEventObEndReadyShown(context: Context){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("ob_end_ready_shown", null)
    }

    fun logEventObEndPrepShown(context: Context){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("ob_end_prep_shown", null)
    }

    fun logEventObEndNextClicked(context: Context){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("ob_end_next_clicked", null)
    }

    /**
     * Takes an Analytics instance from the caller instead of a Context. step_number and step_name
     * are sent as given, with no check that they match.
     */
    fun logOnboardingStep(analytics: FirebaseAnalytics, stepNumber: Int, stepName: String) {
        analytics.logEvent("ob_step", Bundle().apply {
            putInt("step_number", stepNumber)
            putString("step_name", stepName)
        })
    }

    /** Имя события для шага онбординга; null для неизвестного шага. */
    fun getObEventName(lastStepNumber: Int): String? =
        when (lastStepNumber) {
            // Step numbers run without gaps from 0 to 13. Any other value, including a negative
            // one, reaches else.
            0 -> "goals_set"
            1 -> "goal_confirmed"
            2 -> "quest_erect"
            3 -> "quest_desire"
            4 -> "social_proof_viewed"
            5 -> "quest_holdon"
            6 -> "quest_sensation"
            7 -> "invo_viewed"
            8 -> "morning_erections_answered"
            9 -> "workouts_before"
            10 -> "sciense_viewed"
            11 -> "final_info_viewed"
            12 -> "plan_set"
            13 -> "notif_set"
            else -> null
        }

    fun logEventStartingParams(context: Context){
        // The goal id is used twice: goal 2 logs event_user_init_goal_male_2 with
        // event_user_init_goal_id = 2.
        val goal = ObFragment1.getGoals(context)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("event_user_init_goal_male_$goal", Bundle().apply {
            putInt("event_user_init_goal_id", goal)
        })
    }

    fun logEventKegelWorkout(context: Context, trainingId: Int, level: Int){

        // The first three events are sent on every call; only the final per-level event is gated.
        // For trainingId 7 and level 4, the calls send train id "7", the completed counter with
        // entry_source, and day id "4", then event_kegel_completed_day4 if the gate for
        // logEventKegelWorkout4 passes.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("event_workout_completed_train_id", Bundle().apply {
            putString("workout_completed_train_id", trainingId.toString())
        })
        // NotifAttribution.consumeEntrySource is called once per call, even when the gate below
        // stops the last event. Its result is attached only to event_workout_kegel_completed.
        val entrySrc = NotifAttribution.consumeEntrySource(context)
        firebaseAnalytics.logEvent("event_workout_kegel_completed", Bundle().apply {
            putInt("workout_kegel_completed", 1)
            putString("entry_source", entrySrc)
        })

        val eventName = "event_workout_completed_day_id"
        firebaseAnalytics.logEvent(eventName, Bundle().apply {
            putString("workout_completed_day_id", level.toString())
        })

        // The key includes the level, so each level has its own gate. Returning here skips only
        // the last event.
        if (!MUtils.isBooleanKey(context, "logEventKegelWorkout$level")) return
        val eventName1 = "event_kegel_completed_day$level"
        firebaseAnalytics.logEvent(eventName1, Bundle().apply {
            putInt("kegel_completed_day", level)
        })
    }

    fun logEventKegelExit(context: Context, exitEventId: Int, typeName: String = "", progressPct: Int = 0, elapsedSec: Int = 0, exerciseIndex: Int = 0, exerciseCount: Int = 0){
        // The defaults let callers pass only the exit id. Omitted metrics are sent as 0, and
        // exit_type is left out entirely when typeName is empty.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("workout_exit", Bundle().apply {
            // The same id is sent twice: as a String under workout_exit_id and as an Int under
            // exit_type_id.
            putString("workout_exit_id", exitEventId.toString())
            putInt("exit_type_id", exitEventId)
            if (typeName.isNotEmpty()) putString("exit_type", typeName)
            putInt("progress_pct", progressPct)
            putInt("elapsed_sec", elapsedSec)
            putInt("exercise_index", exerciseIndex)
            putInt("exercise_count", exerciseCount)
            // Reads the myprefs entry with the same name as the logEventFirstTrainCompletedFull
            // gate key, defaulting to true when the entry is missing. So is_first is 1 unless that
            // entry holds false.
            val isFirst = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("logEventFirstTrainCompletedFull", true)
            putInt("is_first", if (isFirst) 1 else 0)
        })
    }

    fun logEventPaywallShown(context: Context, sourse: String, sourceDetail: String){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("paywall_shown", Bundle().apply {
            putString("source_screen", sourse)
            // ifEmpty gives the same none substitution as the explicit check in
            // logEventPaywallClosed, so both events report matching source_detail values.
            putString("source_detail", sourceDetail.ifEmpty { "none" })
        })
    }

    fun logEventProStarted(context: Context, sourse: String, sourceDetail: String = "") {
        // The day number is computed once and reused: as a String in event_pro_started_in_day, as
        // an Int in event_become_premium and as text for AdaptyUserProfile. An empty sourceDetail,
        // which is the default, is sent as none in both events that carry it.
        val startManager = AppStartDataManager(context)
        val dayNumber = startManager.getDaysPassedFromAppStart()
        val detail = if (sourceDetail.isEmpty()) "none" else sourceDetail
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // sub_status is set to "1" directly here, while refreshSubStatus works it out from
        // Money.isProEnabled. A later refreshSubStatus call overwrites this value.
        firebaseAnalytics.setUserProperty("sub_status", "1")

        firebaseAnalytics.logEvent("event_pro_started_in_day", Bundle().apply {
            putString("day_of_usage", dayNumber.toString())
        })

        firebaseAnalytics.logEvent("event_purchase_screen_opened_from", Bundle().apply {
            putString("source_screen", sourse)
            putString("source_detail", detail)
        })

        firebaseAnalytics.logEvent("event_become_premium", Bundle().apply {
            putInt("premium_started_on_day", dayNumber)
            putString("premium_started_source", sourse)
            putString("premium_started_source_detail", detail)
        })

        // Runs after all three Analytics events. It receives the day number as text and the raw
        // source, but not the detail.
        val profile = AdaptyUserProfile(context)
        profile.updateAfterPurchase(dayNumber.toString(), sourse)
    }

    fun logEventTrainStarterOpenedV2(context: Context, week: Int, programName: String?, benefitShown: Boolean) {
        // A null programName is sent as unknown. benefit_shown uses putBoolean rather than the Int
        // 1 or 0 used by most other flags here.
        FirebaseAnalytics.getInstance(context).logEvent("train_starter_opened_v2", Bundle().apply {
            putInt("week", week)
            putString("program_name", programName ?: "unknown")
            putBoolean("benefit_shown", benefitShown)
        })
    }

    fun logEventStartMotivationSeen(context: Context, branch: String) {
        FirebaseAnalytics.getInstance(context).logEvent("train_starter_motivation_seen", Bundle().apply {
            putString("branch", branch)
        })
    }

    fun logEventStartMotivationLoaded(context: Context, branch: String) {
        FirebaseAnalytics.getInstance(context).logEvent("train_starter_motivation_loaded", Bundle().apply {
            putString("branch", branch)
        })
    }

    fun logEventIntensityChipChanged(context: Context, fromIndex: Int, toIndex: Int, week: Int, programName: String?) {
        // fromIndex and toIndex are sent under the parameter names from and to. As in
        // logEventTrainStarterOpenedV2, a null programName becomes unknown.
        FirebaseAnalytics.getInstance(context).logEvent("intensity_chip_changed", Bundle().apply {
            putInt("from", fromIndex)
            putInt("to", toIndex)
            putInt("week", week)
            putString("program_name", programName ?: "unknown")
        })
    }

    fun logEventStarterOpened(context: Context) {
        // Passes an empty Bundle, where the ob_ and first-train methods pass null. Either way the
        // event carries no parameters.
        FirebaseAnalytics.getInstance(context).logEvent("starter_opened", Bundle())
    }

    fun logEventNewNotification(context: Context){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // Each call counts one added notification through a fixed add_notification_count of 1.
        firebaseAnalytics.logEvent("event_add_notification_count", Bundle().apply {
            putInt("add_notification_count", 1)
        })
    }

    fun logEventHabitAddedToTracking(context: Context, habitId: Int) {
        // Sets used_habits on every call, before the habit id is logged.
        markFeatureUsed(context, "used_habits")
        FirebaseAnalytics.getInstance(context).logEvent("habit_added_to_tracking", Bundle().apply {
            putInt("habit_id", habitId)
        })
    }

    fun logEventHabitCompletedSevenTrackings(context: Context, habitId: Int) {
        // The gate key includes the habit id, so habit 12 checks
        // logEventHabitCompletedSevenTrackings_12 and each habit is gated on its own. The count
        // parameter is always 7, so the caller decides when seven trackings have been reached.
        if (!MUtils.isBooleanKey(context, "logEventHabitCompletedSevenTrackings_$habitId")) return
        FirebaseAnalytics.getInstance(context).logEvent("event_habit_completed_7_trackings", Bundle().apply {
            putInt("habit_id", habitId)
            putInt("habit_trackings_completed_count", 7)
        })
    }

    fun logEventHabitMarkedDone(context: Context, habitId: Int) {
        FirebaseAnalytics.getInstance(context).logEvent("habit_marked_done", Bundle().apply {
            putInt("habit_id", habitId)
        })
    }

    fun logEventHabitTrackingStopped(context: Context, habitId: Int) {
        FirebaseAnalytics.getInstance(context).logEvent("habit_tracking_stopped", Bundle().apply {
            putInt("habit_id", habitId)
        })
    }

    fun logEventFaqCompleted(context: Context, articleId: Int, source: String, pagesCount: Int) {
        // Every FAQ event here sends faq_id and source, so events for one article and entry point
        // can be grouped together.
        FirebaseAnalytics.getInstance(context).logEvent("faq_completed", Bundle().apply {
            putInt("faq_id", articleId)
            putString("source", source)
            putInt("pages_count", pagesCount)
        })
    }

    fun logEventFaqExit(context: Context, articleId: Int, source: String, lastPage: Int, pagesCount: Int, progressPct: Int) {
        // progressPct is sent as the caller computed it. It is not derived here from lastPage and
        // pagesCount.
        FirebaseAnalytics.getInstance(context).logEvent("faq_exit", Bundle().apply {
            putInt("faq_id", articleId)
            putString("source", source)
            putInt("last_page", lastPage)
            putInt("pages_count", pagesCount)
            putInt("progress_pct", progressPct)
        })
    }

    fun logEventFaqCtaClick(context: Context, articleId: Int, source: String, ctaType: String) {
        FirebaseAnalytics.getInstance(context).logEvent("faq_cta_click", Bundle().apply {
            putInt("faq_id", articleId)
            putString("source", source)
            putString("cta_type", ctaType)
        })
    }

    fun logEventFaqOpened(context: Context, articleId: Int, source: String, pagesCount: Int) {
        FirebaseAnalytics.getInstance(context).logEvent("faq_opened", Bundle().apply {
            putInt("faq_id", articleId)
            putString("source", source)
            putInt("pages_count", pagesCount)
        })
    }

    fun logEventFaqCardClick(context: Context, articleId: Int, source: String, locked: Boolean) {
        FirebaseAnalytics.getInstance(context).logEvent("faq_card_click", Bundle().apply {
            putInt("faq_id", articleId)
            putString("source", source)
            // Uses the same is_locked 1 or 0 encoding and parameter name as
            // logEventAddingWorkoutOpened.
            putInt("is_locked", if (locked) 1 else 0)
        })
    }

    fun logEventNotifOpened(context: Context, notifType: String) {
        FirebaseAnalytics.getInstance(context).logEvent("notif_opened", Bundle().apply {
            putString("notif_type", notifType)
        })
    }

    fun logEventOnboardingDiagnosticsOnce(context: Context) {
        // When the gate passes, the goal, gender (1 when MSetting.getSex returns true) and the
        // workouts-before answer are read at call time. ObManager.getAnswer is given 0 as its last
        // argument.
        if (!MUtils.isBooleanKey(context, "ob_diagnostics_logged")) return
        FirebaseAnalytics.getInstance(context).logEvent("onboarding_diagnostics_completed", Bundle().apply {
            putInt("goal", ObFragment1.getGoals(context))
            putInt("gender", if (MSetting.getSex(context)) 1 else 0)
            putInt("q_experience", ObManager.getAnswer(context, ObManager.DiagnosticQuestion.QUEST_WORKOUTS_BEFORE, 0))
        })
    }

    fun logEventStrengthCheckFirst(context: Context){
        // There are three outcomes. If the first gate passes, event_strength_check_first is sent.
        // If it fails, the call falls through to logEventStrengthCheckSecond, which sends the
        // second event only if its own gate passes. If both fail, nothing is sent. The return
        // after delegating stops the first event from also going out.
        if (!MUtils.isBooleanKey(context, "logEventStrengthCheckFirst")) {
            logEventStrengthCheckSecond(context)
            return
        }
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val eventName = "event_strength_check_first"
        firebaseAnalytics.logEvent(eventName, Bundle().apply {
            putInt("event_strength_check_first_p", 1)
        })
    }

    private fun logEventStrengthCheckSecond(context: Context) {
        if (!MUtils.isBooleanKey(context, "logEventStrengthCheckSecond")) return
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val eventName = "event_strength_check_second"
        firebaseAnalytics.logEvent(eventName, Bundle().apply {
            putInt("event_strength_check_second_p", 2)
        })
    }
    fun logEventMeasurementAdded(context: Context){
        // markFeatureUsed runs before the gate, so used_meas is set on every call even when
        // event_add_first_meas is skipped.
        markFeatureUsed(context, "used_meas")
        if (!MUtils.isBooleanKey(context, "logEventMeasurementAdded")) return
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val eventName = "event_add_first_meas"
        firebaseAnalytics.logEvent(eventName, Bundle().apply {
            putInt("add_first_meas", 1)
        })
    }
    fun logEventFaqViewed(context: Context, article: Int){
        // Both the gate key and the event name include the article id: article 3 checks
        // logEvenFaqViewed3 and logs event_faq_viewed3. Editing the key string changes which key
        // MUtils.isBooleanKey is asked about.
        if (!MUtils.isBooleanKey(context, "logEvenFaqViewed$article")) return
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("event_faq_viewed$article", Bundle().apply {
            putInt("faq_viewed", article)
        })
    }
    fun logEventBillingMessageCheck(context: Context){
        // The billing-message methods are ungated. Check, no-action and updated each send a
        // constant count of 1, while the error event carries the caller's response code.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("billing_message_check", Bundle().apply {
            putInt("count", 1)
        })
    }
    fun logEventBillingMessageError(context: Context, code: Int){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("billing_message_error", Bundle().apply {
            putInt("response_code", code)
        })
    }
    fun logEventBillingMessageNoAction(context: Context){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("billing_message_no_action", Bundle().apply {
            putInt("count", 1)
        })
    }
    fun logEventBillingMessageUpdated(context: Context){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("billing_message_resulted_in_update", Bundle().apply {
            putInt("count", 1)
        })
    }

    /** Отмечает использование функции через user property. */
    private fun markFeatureUsed(context: Context, prop: String) {
        // The value is always the string 1, and nothing in this object sets these properties back.
        FirebaseAnalytics.getInstance(context).setUserProperty(prop, "1")
    }

    fun refreshSubStatus(context: Context) {
        // Works out sub_status from Money.isProEnabled, so it can turn the 1 set by
        // logEventProStarted back to 0 when that check returns false.
        val isSub = Money.isProEnabled(context)
        FirebaseAnalytics.getInstance(context).setUserProperty("sub_status", if (isSub) "1" else "0")
    }

    private fun clearDiagUserPropertiesOnce(context: Context) {
        if (!MUtils.isBooleanKey(context, "diag_props_cleared")) return
        val fa = FirebaseAnalytics.getInstance(context)
        // Setting a user property to null clears it in Firebase Analytics. When the gate passes,
        // all five diag_ properties are cleared together.
        listOf("diag_erect", "diag_desire", "diag_duration", "diag_sensation", "diag_morning")
            .forEach { fa.setUserProperty(it, null) }
    }

    fun syncStaticUserProperties(context: Context) {
        // Runs before the user_props_synced gate, so the clearing gate is checked on every call,
        // even when the sync below is skipped.
        clearDiagUserPropertiesOnce(context)
        if (!MUtils.isBooleanKey(context, "user_props_synced")) return
        val fa = FirebaseAnalytics.getInstance(context)
        // When the gate passes, four properties are written from current settings: gender as 1 or
        // 0 from MSetting.getSex, the goal id and workouts-before answer as text, and the user
        // type from GetUserSource.
        fa.setUserProperty("gender", if (MSetting.getSex(context)) "1" else "0")
        fa.setUserProperty("primary_goal", ObFragment1.getGoals(context).toString())
        fa.setUserProperty("experience_level", ObManager.getAnswer(context, ObManager.DiagnosticQuestion.QUEST_WORKOUTS_BEFORE, 0).toString())
        fa.setUserProperty("user_type", GetUserSource(context).getUserType())
    }

    fun logEventWinbackArmed(context: Context, source: String) {
        FirebaseAnalytics.getInstance(context).logEvent("winback_armed", Bundle().apply {
            // source is sent under source_screen, the same parameter name the paywall and purchase
            // events use.
            putString("source_screen", source)
        })
    }

    fun logEventWinbackPurchase(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("winback_purchase", Bundle())
    }

    fun logEventWinbackRipe(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("winback_ripe", Bundle())
    }

    fun logEventWinbackShown(context: Context, surface: String) {
        FirebaseAnalytics.getInstance(context).logEvent("winback_shown", Bundle().apply {
            // The surface string is sent as given, with no none substitution when it is empty.
            putString("surface", surface)
        })
    }
}
