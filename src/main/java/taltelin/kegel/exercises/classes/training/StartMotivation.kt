package taltelin.kegel.exercises.classes.training

import android.content.Context
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.measure.MGetParamData
import taltelin.kegel.exercises.classes.measure.MMeasure
import taltelin.kegel.exercises.classes.measure.MeasParams
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes
import taltelin.kegel.exercises.classes.measure.OnboardingBaselineMeasurePrefs
import taltelin.kegel.exercises.classes.stats.StatManager
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.DTFormatter

object StartMotivation {

    // Builds the motivational message for the training start screen, trying the
    // first-week, duration, streak and counter branches in that order.
    fun build(context: Context): Message {
        val stats = StatManager(context)
        stats.calculateMinimum()

        // First week: contextual messages based on the baseline measurement and early workouts.
        firstWeekMessage(context, stats)?.let { return it }

        // After the first week (see firstWeekMessage) pick the best achievement.
        durationMessage(context)?.let { return it }

        // A streak of 1 is not shown; the counter branches handle it.
        if (stats.lineCurrent >= 2)
            return Message(context.getString(R.string.trainStartMotivationStreak, stats.lineCurrent), Branch.STREAK)
        return when {
            stats.workoutsCompleted == 1 ->
                Message(context.getString(R.string.trainStartMotivationCounterOne), Branch.COUNTER_ONE)
            // Zero or negative counts fall to the FIRST message.
            stats.workoutsCompleted >= 2 ->
                Message(context.getString(R.string.trainStartMotivationCounter, stats.workoutsCompleted), Branch.COUNTER)
            else ->
                Message(context.getString(R.string.trainStartMotivationFirst), Branch.FIRST)
        }
    }

    private fun firstWeekMessage(context: Context, stats: StatManager): Message? {
        // First week ends when either limit is crossed. Three workouts on day 8, or six workouts
        // on day 2, both skip the week-one branches.
        val isFirstWeek = stats.workoutsCompleted < FIRST_WEEK_WORKOUTS && stats.daysInApp <= FIRST_WEEK_DAYS
        if (!isFirstWeek) return null
        return when (stats.workoutsCompleted) {
            // A null here, with no baseline id or no matching label, makes build fall through to
            // the duration and counter branches.
            0 -> baselineMessage(context) // After the first measurement, before any workout
            1 -> recapMessage(context)    // Right after the first workout
            else -> seriesMessage(context, stats.workoutsCompleted) // Two or more workouts in — series momentum
        }
    }

    // Reinforces the onboarding baseline measurement, using whichever recorded metric
    // scored highest relative to its scale.
    private fun baselineMessage(context: Context): Message? {
        val entry = bestBaselineParam(context) ?: return null
        val levelName = paramValueLabel(context, entry.type, entry.value) ?: return null
        val param = MeasParams(context).getNameByType(entry.type)
        // The comparison is inclusive, so 3 on a 5-point scale (0.6) already counts as strong.
        return if (entry.normalized >= BASELINE_STRONG_THRESHOLD)
            Message(context.getString(R.string.smW1BaselineStrong, param, levelName), Branch.WEEK1_BASELINE_STRONG)
        else
            Message(context.getString(R.string.smW1BaselineGrowth, param, levelName), Branch.WEEK1_BASELINE_GROWTH)
    }

    // Recap of the very first workout, anchored by how long it actually was.
    private fun recapMessage(context: Context): Message {
        val seconds = readLastWorkoutSeconds(context)
        // A zero length is treated like a missing row and gets the no-data text.
        return if (seconds != null && seconds > 0)
            Message(context.getString(R.string.smW1Recap, DTFormatter.getLength(context, seconds, false)), Branch.WEEK1_RECAP)
        else
            Message(context.getString(R.string.smW1RecapNoData), Branch.WEEK1_RECAP)
    }

    // Two or more workouts into the first week — series momentum. Prefers showing the actual
    // measurement level progress when we have it.
    private fun seriesMessage(context: Context, workoutsCompleted: Int): Message {
        val bounds = readParam8Bounds(context)
        if (bounds != null) {
            val (first, current) = bounds
            // Equal or lower levels fall through to the plain series message rather than claiming
            // progress.
            if (current > first) {
                val weak = paramLabel(context, first)
                val strong = paramLabel(context, current)
                if (weak != null && strong != null)
                    // The count is passed twice: once to pick the plural form, once as the format
                    // argument.
                    return Message(context.resources.getQuantityString(R.plurals.smW1SeriesMeas, workoutsCompleted, workoutsCompleted, weak, strong), Branch.WEEK1_SERIES_MEAS)
            }
        }
        return Message(context.resources.getQuantityString(R.plurals.smW1Series, workoutsCompleted, workoutsCompleted), Branch.WEEK1_SERIES)
    }

    // How the user started vs. where they are now on the PARAM8 ordinal scale.
    // Without an improvement it falls back to the current level (see statusMessage).
    private fun durationMessage(context: Context): Message? {
        val mp = MeasParams(context)
        // Users not tracking PARAM8 skip straight to the streak and counter branches.
        if (mp.getTrackableParams()[MeasParamsTypes.PARAM8] != true) return null
        val bounds = readParam8Bounds(context) ?: return null
        val (first, current) = bounds
        return if (current > first) {
            // A value outside 1..5 has no label, so the current-level message is tried instead.
            val weak = paramLabel(context, first) ?: return statusMessage(context, current)
            val strong = paramLabel(context, current) ?: return statusMessage(context, current)
            Message(context.getString(R.string.trainStartMotivationDurationImproved, weak, strong), Branch.DURATION_IMPROVED)
        } else
            statusMessage(context, current)
    }

    // Affirms the current level without claiming progress. The lowest level (1) returns null
    // so the streak/counter branches are used instead.
    private fun statusMessage(context: Context, value: Int): Message? {
        // A null here also makes durationMessage return null, handing over to the streak and
        // counter branches.
        if (value < 2) return null
        val label = paramLabel(context, value) ?: return null
        return Message(context.getString(R.string.trainStartMotivationDurationCurrent, label), Branch.DURATION_CURRENT)
    }

    // Label for a PARAM8 ordinal value (1..5). null for anything else (e.g. the 0 "not set" state).
    private fun paramLabel(context: Context, value: Int): String? = when (value) {
        1 -> context.getString(R.string.param8Type1v2)
        2 -> context.getString(R.string.param8Type2v2)
        3 -> context.getString(R.string.param8Type3v2)
        4 -> context.getString(R.string.param8Type4v2)
        5 -> context.getString(R.string.param8Type5v2)
        else -> null
    }

    private fun paramValueLabel(context: Context, type: MeasParamsTypes, value: Int): String? =
        MGetParamData(context).getParamValues(type).firstOrNull { it.id == value }?.name

    private data class BaselineParam(val type: MeasParamsTypes, val value: Int, val max: Int) {
        /**
         * Every max in the candidate list is non-zero, so this division stays finite.
         */
        val normalized: Float get() = value.toFloat() / max
    }

    // Minimum normalized baseline score (value / max) treated as a strong result.
    private const val BASELINE_STRONG_THRESHOLD = 0.6f

    private fun bestBaselineParam(context: Context): BaselineParam? {
        val baselineId = OnboardingBaselineMeasurePrefs.getMeasureId(context)
        if (baselineId <= 0) return null
        val mm = MMeasure(context, baselineId)
        // Each candidate carries its scale maximum so the normalized scores are comparable.
        val candidates = listOf(
            BaselineParam(MeasParamsTypes.PARAM8, mm.param8, 5),
            BaselineParam(MeasParamsTypes.PARAM7, mm.param7, 3),
            BaselineParam(MeasParamsTypes.MORNING_EREC, mm.param14, 5),
            BaselineParam(MeasParamsTypes.PARAM6, mm.param6, 3),
            BaselineParam(MeasParamsTypes.PARAM11, mm.param11, 3)
        )
        // Zero or negative values are dropped, so unmeasured metrics never win. maxByOrNull keeps
        // the first of equal scores, so list order breaks ties. Example: PARAM8 3/5 = 0.6 loses to
        // PARAM7 2/3 ≈ 0.67.
        return candidates.filter { it.value > 0 }.maxByOrNull { it.normalized }
    }

    // First and latest recorded PARAM8 values, or null if there are none.
    private fun readParam8Bounds(context: Context): Pair<Int, Int>? {
        val dbHelper = PDBHelper(context)
        val db = dbHelper.readableDatabase
        return try {
            // Both queries skip param8 <= 0, so "not set" rows never become the first or latest
            // value.
            val first = db.rawQuery("select param8 from tmeasures where param8 > 0 order by mdate asc limit 1", null)
                .use { if (it.moveToFirst()) it.getInt(it.getColumnIndex("param8")) else null }
            val latest = db.rawQuery("select param8 from tmeasures where param8 > 0 order by mdate desc limit 1", null)
                .use { if (it.moveToFirst()) it.getInt(it.getColumnIndex("param8")) else null }
            // With a single measurement, first equals latest, so callers see no improvement.
            if (first != null && latest != null) first to latest else null
        } finally {
            // Both the database and the helper are closed even when a query throws.
            db.close()
            dbHelper.close()
        }
    }

    // Length of the most recent workout, in seconds, or null if none recorded.
    private fun readLastWorkoutSeconds(context: Context): Int? {
        val dbHelper = PDBHelper(context)
        val db = dbHelper.readableDatabase
        return try {
            db.rawQuery("select ldoing from tdcomplex order by mdate desc limit 1", null)
                .use { if (it.moveToFirst()) it.getInt(it.getColumnIndex("ldoing")) else null }
        } finally {
            db.close()
            dbHelper.close()
        }
    }

    data class Message(val text: String, val branch: Branch)

    // Each branch carries a stable lowercase slug identifying it.
    enum class Branch(val slug: String) {
        WEEK1_BASELINE_STRONG("week1_baseline_strong"),
        WEEK1_BASELINE_GROWTH("week1_baseline_growth"),
        WEEK1_RECAP("week1_recap"),
        WEEK1_SERIES("week1_series"),
        WEEK1_SERIES_MEAS("week1_series_meas"),
        DURATION_IMPROVED("duration_improved"),
        DURATION_CURRENT("duration_current"),
        STREAK("streak"),
        COUNTER_ONE("counter_one"),
        COUNTER("counter"),
        FIRST("first")
    }

    private const val FIRST_WEEK_DAYS = 7
    /**
     * Five completed workouts is the last count still inside the first week.
     */
    private const val FIRST_WEEK_WORKOUTS = 6
}
