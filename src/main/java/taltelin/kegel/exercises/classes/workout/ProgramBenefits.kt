/*
 * Maps a built-in program week to its benefit text, display name and a fixed slug. Weeks 1 to 20
 * have a benefit and a slug, and any other week gets null. The name comes from a string array
 * indexed by week minus one, so its range follows the array length.
 */
package taltelin.kegel.exercises.classes.workout

import android.content.Context

import taltelin.kegel.exercises.R

object ProgramBenefits {
    /**
     * Returns a resource id rather than text, so the table needs no Context.
     */
    private fun benefitRes(week: Int): Int? = when (week) {
        1 -> R.string.programBenefit1
        2 -> R.string.programBenefit2
        3 -> R.string.programBenefit3
        4 -> R.string.programBenefit4
        5 -> R.string.programBenefit5
        6 -> R.string.programBenefit6
        7 -> R.string.programBenefit7
        8 -> R.string.programBenefit8
        9 -> R.string.programBenefit9
        10 -> R.string.programBenefit10
        11 -> R.string.programBenefit11
        12 -> R.string.programBenefit12
        13 -> R.string.programBenefit13
        14 -> R.string.programBenefit14
        15 -> R.string.programBenefit15
        16 -> R.string.programBenefit16
        17 -> R.string.programBenefit17
        18 -> R.string.programBenefit18
        19 -> R.string.programBenefit19
        20 -> R.string.programBenefit20
        else -> null
    }

    fun getBenefit(context: Context, week: Int): String? {
        val res = benefitRes(week) ?: return null
        return context.getString(res)
    }

    fun getProgramName(context: Context, week: Int): String? {
        // Week 3 reads index 2. A week past the array end gets null from getOrNull instead of an
        // exception.
        if (week < 1) return null
        val names = context.resources.getStringArray(R.array.programNamesBase)
        return names.getOrNull(week - 1)
    }

    /**
     * Slugs are fixed strings, not resources, so they do not change with the locale.
     */
    fun getProgramSlug(week: Int): String? = when (week) {
        1 -> "first_steps"
        2 -> "improve_blood_flow"
        3 -> "erection_strength"
        4 -> "releasing_tension"
        5 -> "last_longer"
        6 -> "pelvic_muscle_control"
        7 -> "strength_and_endurance"
        8 -> "erection_strength_ii"
        9 -> "focus_and_control"
        10 -> "higher_sensations"
        11 -> "male_energy_boost"
        12 -> "focus_and_control_ii"
        13 -> "higher_sensations_ii"
        14 -> "last_longer_ii"
        15 -> "last_longer_iii"
        16 -> "erection_strength_iii"
        17 -> "erection_strength_iv"
        18 -> "energy_and_confidence"
        19 -> "higher_sensations_iii"
        20 -> "male_energy_boost_ii"
        else -> null
    }
}
