/*
 * Holds one habit's display data for the habit list: text, category, difficulty, image resource
 * and active and recommended flags.
 */
package taltelin.kegel.exercises.classes.habits

import androidx.annotation.DrawableRes

data class HabitListItem(
    val habitId: Int,
    val title: String,
    val description: String,
    val category: String,
    val difficulty: Int,
    @param:DrawableRes val imageResId: Int,
    val isActive: Boolean,
    val isRecommended: Boolean,
)
