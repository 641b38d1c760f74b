/*
 * Maps the stored onboarding goal to a subtitle string resource. The goal is first clamped to the
 * range 1..6, so a stored 0 gets the erection subtitle and a stored 9 gets the long-term one.
 */
package taltelin.kegel.exercises.presentation.home

import android.content.Context

import androidx.annotation.StringRes

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.presentation.greetings.ObFragment1

object HomeStatSubtitleCopy {

    @StringRes
    fun subtitleRes(context: Context): Int =
        when (ObFragment1.getGoals(context).coerceIn(1, 6)) {
            1 -> R.string.statStatSubTitleGoalErection
            2 -> R.string.statStatSubTitleGoalDuration
            3 -> R.string.statStatSubTitleGoalDesire
            4 -> R.string.statStatSubTitleGoalPeak
            5 -> R.string.statStatSubTitleGoalPelvicHealth
            6 -> R.string.statStatSubTitleGoalLongTerm
            else -> R.string.statStatSubTitleGoalLongTerm
        }
}
