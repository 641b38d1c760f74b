/*
 * Tracks onboarding state in the "myprefs" SharedPreferences file and turns the stored diagnostic
 * answers into a baseline measurement. An instance bound to an Activity does three things with the
 * saved page and the show-greetings flag. It reads them to pick which greetings screen to launch,
 * saves the page as the user advances, and clears both through setShowedGreetings. The companion
 * stores each answer under its question's prefKey in that same file.
 * createBaselineMeasurementIfNeeded later reads the answers back, maps them to measurement values
 * and sets a flag in OnboardingBaselineMeasurePrefs, so later calls return early.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.app.Activity
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.util.Log
import androidx.core.content.edit
import taltelin.kegel.exercises.classes.measure.MMeasure
import taltelin.kegel.exercises.classes.measure.MeasParams
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes
import taltelin.kegel.exercises.classes.measure.OnboardingBaselineMeasurePrefs
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.presentation.home.BlockKey
import taltelin.kegel.exercises.presentation.home.PendingBlockUpdatesPrefs

/**
 * Progress, the show flag and the diagnostic answers all live in the one "myprefs" file, so their
 * keys must stay distinct.
 */
class ObManager(val context: Activity) {
    fun getProgress(): Int {
        val sp = context.getSharedPreferences("myprefs", MODE_PRIVATE)
        return sp.getInt(KEY_PROGRESS, 0)
    }

    /**
     * Returns true only when greetings are still needed and one screen was started. After
     * setShowedGreetings it returns false without launching anything.
     */
    fun initOnBoarding(): Boolean =
        if (needShowGreetings()) {
            val p = getProgress()
            when {
                // Cases by saved progress p: below 1 opens the starter screen, 1 is reset to 0 and
                // reopens page 0, 100 opens the results screen with the daily repeat count, and
                // any other value, such as 5, reopens GreetingsActivity at page 5.
                p < 1 ->
                    GreetingsActivityStarter.start(context)
                p < 2 -> {
                    // Saving 0 first means that if no newer page is saved, the next call takes the
                    // p < 1 branch.
                    saveProgress(0)
                    GreetingsActivity.start(context, 0)
                }
                p == 100 ->
                    GreetingsEndActivity.start(context, DailyTraining.getDailyRepeatCount(context))
                else ->
                    GreetingsActivity.start(context, p)
            }
            true
        } else false

    /**
     * Defaults to true, so greetings show until setShowedGreetings stores false.
     */
    fun needShowGreetings() = context.getSharedPreferences("myprefs", MODE_PRIVATE).getBoolean(
        KEY_OB_NEED, true
    )

    fun saveProgress(page: Int) {
        val sp = context.getSharedPreferences("myprefs", MODE_PRIVATE)
        sp.edit {
            putInt(KEY_PROGRESS, page)
        }
    }

    fun setShowedGreetings() {
        saveProgress(0)
        val sp = context.getSharedPreferences("myprefs", MODE_PRIVATE)
        sp.edit { putBoolean(KEY_OB_NEED, false) }
    }

    /**
     * Диагностические вопросы онбординга; prefKey — ключ ответа в SharedPreferences.
     */
    enum class DiagnosticQuestion(val prefKey: String) {
        /**
         * Each prefKey is an Int key in "myprefs". A value of 0 or less counts as unanswered,
         * because saveAnswer never writes one and getAnswer defaults to 0.
         */
        QUEST_ERECT("quest_erect_ans"),
        QUEST_DESIRE("quest_desire_ans"),
        QUEST_DURATION_BASELINE("quest_duration_baseline_ans"),
        QUEST_SENSATION("quest_sensation_ans"),
        QUEST_MORNING_WOOD("quest_morning_wood_ans"),
        QUEST_WORKOUTS_BEFORE("quest_workouts_before_ans")  // сохраняется, но пока не используется при построении замера
    }

    companion object {
        private const val KEY_OB_NEED = "needShowGreetings"
        private const val KEY_PROGRESS = "needShowGreetingsProgress" // 100 для экрана показа результатов

        /**
         * Создаёт плановое измерение **один раз** после завершения онбординга.
         * Если flag уже выставлен, возвращает сохранённый id.
         * Идемпотентный: повторные вызовы безопасны, дубликаты не создаются.
         */
        fun createBaselineMeasurementIfNeeded(context: Context): Int {
            // Returns the stored id when the flag is already set, and the new id when save yields
            // a positive one. Otherwise it returns save's own non-positive result, or -1 when no
            // answer maps or an exception is thrown.
            return try {
                // Уже создано — возвращаем сохранённый id
                if (OnboardingBaselineMeasurePrefs.isCreated(context)) {
                    return OnboardingBaselineMeasurePrefs.getMeasureId(context)
                }
                val m = MMeasure(context)
                // Records which trackable parameters got a value, so saveTrackableParams receives
                // only those. It also serves as the check that at least one answer was usable.
                val savedParams = mutableMapOf<MeasParamsTypes, Boolean>()

                mapErectAnswer(getAnswer(context, DiagnosticQuestion.QUEST_ERECT))?.let {
                    m.param7 = it; savedParams[MeasParamsTypes.PARAM7] = true
                }
                mapDesireAnswer(getAnswer(context, DiagnosticQuestion.QUEST_DESIRE))?.let {
                    m.param11 = it; savedParams[MeasParamsTypes.PARAM11] = true
                }
                mapDurationAnswer(getAnswer(context, DiagnosticQuestion.QUEST_DURATION_BASELINE))?.let {
                    m.param8 = it; savedParams[MeasParamsTypes.PARAM8] = true
                }
                mapSensationAnswer(getAnswer(context, DiagnosticQuestion.QUEST_SENSATION))?.let {
                    m.param6 = it; savedParams[MeasParamsTypes.PARAM6] = true
                }
                mapMorningWoodAnswer(getAnswer(context, DiagnosticQuestion.QUEST_MORNING_WOOD))?.let {
                    // The morning answer fills param14 but is registered under MORNING_EREC.
                    m.param14 = it; savedParams[MeasParamsTypes.MORNING_EREC] = true
                }

                // If every answer is still 0, each mapper returns null and this branch returns -1.
                if (savedParams.isEmpty()) {
                    // подходящих ответов нет — замер не создаём, но маркируем,
                    // чтобы не пытаться снова
                    OnboardingBaselineMeasurePrefs.markCreated(context)
                    return -1
                }

                val measureId = m.save()
                if (measureId > 0) {
                    // Trackable params are written only after a positive id.
                    MeasParams(context).saveTrackableParams(savedParams)
                    // После успешного save помечаем создание **с id**.
                    // Это гарантирует идемпотентность: повторный вызов сразу же выйдет по flag.
                    OnboardingBaselineMeasurePrefs.markCreated(context, measureId)
                    // UI-уведомление чтобы Home пересчитал блок измерений
                    PendingBlockUpdatesPrefs(context).markChanged(BlockKey.MEAS)
                    measureId
                } else {
                    // сохранение не удалось — всё равно маркируем,
                    // чтобы не повторять попытку
                    OnboardingBaselineMeasurePrefs.markCreated(context)
                    measureId
                }
            } catch (e: Exception) {
                Log.e("sosob", "createBaselineMeasurementIfNeeded failed", e)
                // runCatching keeps an error in setting the flag from escaping the catch, and the
                // call still returns -1.
                runCatching { OnboardingBaselineMeasurePrefs.markCreated(context) }
                -1
            }
        }

        /**
         * Сохраняет ответ на диагностический вопрос онбординга.
         * Сохраняются только ответы > 0.
         */
        fun saveAnswer(context: Context, question: DiagnosticQuestion, value: Int) {
            // Skipping non-positive values keeps an earlier positive answer from being replaced by
            // 0.
            if (value <= 0) return
            val sp = context.getSharedPreferences("myprefs", MODE_PRIVATE)
            sp.edit { putInt(question.prefKey, value) }
        }

        /**
         * Возвращает все сохранённые ответы (> 0).
         * Формат: Map<DiagnosticQuestion, savedAnswer>
         */
        fun getAllAnswers(context: Context): Map<DiagnosticQuestion, Int> =
            DiagnosticQuestion.values().associateWith { getAnswer(context, it) }
                .filter { it.value > 0 }

        /**
         * Читает сохранённый ответ для вопроса.
         */
        fun getAnswer(context: Context, question: DiagnosticQuestion, default: Int = 0): Int =
            context.getSharedPreferences("myprefs", MODE_PRIVATE)
                .getInt(question.prefKey, default)

        /**
         * Answers 3 and 4 both become 3. A value of 0 or anything outside 1..4 gives null, so
         * param7 stays unset.
         */
        private fun mapErectAnswer(answer: Int): Int? = when (answer) {
            1 -> 1
            2 -> 2
            3, 4 -> 3
            else -> null
        }

        private fun mapDesireAnswer(answer: Int): Int? = when (answer) {
            1 -> 1
            2 -> 2
            3, 4 -> 3
            else -> null
        }

        /**
         * Values 1 to 5 pass through unchanged, so 4 stays 4, while 0 or 6 give null.
         */
        private fun mapDurationAnswer(answer: Int): Int? =
            if (answer in 1..5) answer else null

        /**
         * Answers 2 and 3 share the value 2, and 4 becomes 3.
         */
        private fun mapSensationAnswer(answer: Int): Int? = when (answer) {
            1 -> 1
            2, 3 -> 2
            4 -> 3
            else -> null
        }

        /**
         * Answer 4 is stored as 5, leaving 4 unused.
         */
        private fun mapMorningWoodAnswer(answer: Int): Int? = when (answer) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 5
            else -> null
        }
    }
}
