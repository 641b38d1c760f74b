package taltelin.kegel.exercises.presentation.home

import android.content.Context
import androidx.annotation.StringRes
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.presentation.greetings.ObFragment1
import kotlin.ranges.coerceIn

/**
 * Адаптивные тексты для блоков «нет измерений / мало данных».
 * Тексты зависят от цели (`ObFragment1.getGoals`, приводится к 1..6:
 * 1=эрекция, 2=длительность, 3=желание, 4=пиковые усилия,
 * 5=здоровье тазовых мышц, 6=общий долгосрочный текст).
 */
object MeasNoParamsCopy {

    /**
     * Goals below 1 get the erection text and goals above 6 get the long-term text.
     */
    @StringRes
    fun descriptionRes(context: Context): Int = when (ObFragment1.getGoals(context).coerceIn(1, 6)) {
        1 -> R.string.measNoParamsGoalErection
        2 -> R.string.measNoParamsGoalDuration
        3 -> R.string.measNoParamsGoalDesire
        4 -> R.string.measNoParamsGoalPeak
        5 -> R.string.measNoParamsGoalPelvicHealth
        else -> R.string.measNoParamsGoalLongTerm
    }

    /**
     * Uses the same goal numbering as descriptionRes, so the two mappings must change together.
     */
    @StringRes
    fun noDataDescriptionRes(context: Context): Int = when (ObFragment1.getGoals(context).coerceIn(1, 6)) {
        1 -> R.string.measNoDataGoalErection
        2 -> R.string.measNoDataGoalDuration
        3 -> R.string.measNoDataGoalDesire
        4 -> R.string.measNoDataGoalPeak
        5 -> R.string.measNoDataGoalPelvicHealth
        else -> R.string.measNoDataGoalLongTerm
    }
}
