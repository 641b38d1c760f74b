/*
 * Carries per-habit progress figures: day counts, completion percent and streak lengths.
 */
package taltelin.kegel.exercises.classes.habits

data class HabitStats(
    val habitId: Int,
    val daysSinceStart: Int,
    val doneDays: Int,
    val missedDays: Int,
    val completionPercent: Int,
    val currentStreak: Int,
    val maxStreak: Int,
)
