/*
 * Groups resource IDs for a habit's texts and image with its difficulty and a set of goal IDs.
 */
package taltelin.kegel.exercises.classes.habits

internal data class HabitData(
    val nameResId: Int,
    val descriptionResId: Int,
    val categoryResId: Int,
    val whyResId: Int,
    val intimateResId: Int,
    val dailyResId: Int,
    val imageResId: Int,
    val difficulty: Int,
    val recommendedForGoals: Set<Int>
)
