/*
 * Maps a 1-based habit id to a fixed row of string, drawable and number values, and resolves the
 * strings through the given Android Context. The constructor picks the row once from the
 * companion's HABITS list, falling back to DEFAULT_HABIT, and every getter then reads from that
 * row, so a Habit's content never changes after construction. Text getters call Context.getString
 * on each access rather than caching. isRecommendedFor compares the row's goal ids with a caller's
 * set of selected goal ids.
 */
package taltelin.kegel.exercises.classes.habits

import android.content.Context
import taltelin.kegel.exercises.R

/**
 * Construction only keeps the context and copies one reference out of the shared table. Valid ids
 * are 1 through 18, the size of HABITS; 0, negatives and 19 or more all get DEFAULT_HABIT.
 * Example: id 4 reads index 3, the habit_title_4 row with difficulty 1 and goals {1, 2, 4, 5}.
 */
class Habit(val context: Context, val id: Int) {
    // Habit ids are 1-based; unknown ids fall back to the default habit
    private val data: HabitData = HABITS.getOrNull(id - 1) ?: DEFAULT_HABIT

    /**
     * Exposed as a function while the other texts are properties; both forms resolve the resource
     * id through the context on every call, so the text comes from that context's resources at
     * call time.
     */
    fun getName(): String = context.getString(data.nameResId)

    /**
     * Resolved from the row's descriptionResId; like every text getter here it returns a non-null
     * String.
     */
    val description: String get() = context.getString(data.descriptionResId)

    /**
     * Category is one of three shared strings, habit_type_1 to habit_type_3, so many habits return
     * equal text; for example ids 5 through 9 all use habit_type_2.
     */
    val category: String get() = context.getString(data.categoryResId)

    /**
     * The why, intimate and daily texts use two-digit resource names, habit_01 to habit_18, in id
     * order, while the title and desc names use unpadded numbers.
     */
    val why: String get() = context.getString(data.whyResId)

    val intimate: String get() = context.getString(data.intimateResId)

    val daily: String get() = context.getString(data.dailyResId)

    /**
     * Rows in the table hold 1, 2 or 3, and the fallback holds 1; nothing here checks the range,
     * so a new row may hold any Int.
     */
    val difficulty: Int get() = data.difficulty

    /**
     * A drawable resource id, not a loaded image; rows use habit_img1 to habit_img18 in id order,
     * and the fallback uses habit_img1.
     */
    val img: Int get() = data.imageResId

    /**
     * Returns true when at least one of this habit's recommended goal ids is in goalIds. Example:
     * habit 12 holds {5, 6}; goalIds {2, 6} gives true through 6, while {1, 3} gives false. Habits
     * with an empty goal set, and the fallback row, return false for any input.
     */
    fun isRecommendedFor(goalIds: Set<Int>): Boolean {
        // The isNotEmpty check returns false at once for an empty selection; any over an empty
        // goal set is false too, so both empty cases end false.
        return goalIds.isNotEmpty() && data.recommendedForGoals.any(goalIds::contains)
    }

    /**
     * The tables live in the companion, so all Habit instances share one copy, built when the
     * companion is first used.
     */
    companion object {
        /**
         * Used when the id is outside the table. It shares the title, description, texts and image
         * of id 1, but has category habit_type_1, difficulty 1 and no goals, where the id 1 row
         * has habit_type_3, difficulty 3 and goals {1, 3, 4}.
         */
        private val DEFAULT_HABIT = HabitData(
            nameResId = R.string.habit_title_1,
            descriptionResId = R.string.habit_desc_1,
            categoryResId = R.string.habit_type_1,
            whyResId = R.string.habit_01_why,
            intimateResId = R.string.habit_01_intimate,
            dailyResId = R.string.habit_01_daily,
            imageResId = R.drawable.habit_img1,
            difficulty = 1,
            recommendedForGoals = emptySet()
        )

        /**
         * Position sets the id: index i holds habit i + 1, so inserting or removing a row shifts
         * the id of every later habit; new habits belong at the end. Goal ids used across the rows
         * run from 1 to 6.
         */
        private val HABITS = listOf(
            HabitData(
                nameResId = R.string.habit_title_1,
                descriptionResId = R.string.habit_desc_1,
                categoryResId = R.string.habit_type_3,
                whyResId = R.string.habit_01_why,
                intimateResId = R.string.habit_01_intimate,
                dailyResId = R.string.habit_01_daily,
                imageResId = R.drawable.habit_img1,
                difficulty = 3,
                recommendedForGoals = setOf(1, 3, 4)
            ),
            HabitData(
                nameResId = R.string.habit_title_2,
                descriptionResId = R.string.habit_desc_2,
                categoryResId = R.string.habit_type_1,
                whyResId = R.string.habit_02_why,
                intimateResId = R.string.habit_02_intimate,
                dailyResId = R.string.habit_02_daily,
                imageResId = R.drawable.habit_img2,
                difficulty = 2,
                recommendedForGoals = setOf(1, 3)
            ),
            HabitData(
                nameResId = R.string.habit_title_3,
                descriptionResId = R.string.habit_desc_3,
                categoryResId = R.string.habit_type_1,
                whyResId = R.string.habit_03_why,
                intimateResId = R.string.habit_03_intimate,
                dailyResId = R.string.habit_03_daily,
                imageResId = R.drawable.habit_img3,
                difficulty = 2,
                recommendedForGoals = emptySet()
            ),
            HabitData(
                nameResId = R.string.habit_title_4,
                descriptionResId = R.string.habit_desc_4,
                categoryResId = R.string.habit_type_3,
                whyResId = R.string.habit_04_why,
                intimateResId = R.string.habit_04_intimate,
                dailyResId = R.string.habit_04_daily,
                imageResId = R.drawable.habit_img4,
                difficulty = 1,
                recommendedForGoals = setOf(1, 2, 4, 5)
            ),
            HabitData(
                nameResId = R.string.habit_title_5,
                descriptionResId = R.string.habit_desc_5,
                categoryResId = R.string.habit_type_2,
                whyResId = R.string.habit_05_why,
                intimateResId = R.string.habit_05_intimate,
                dailyResId = R.string.habit_05_daily,
                imageResId = R.drawable.habit_img5,
                difficulty = 1,
                recommendedForGoals = setOf(2)
            ),
            HabitData(
                nameResId = R.string.habit_title_6,
                descriptionResId = R.string.habit_desc_6,
                categoryResId = R.string.habit_type_2,
                whyResId = R.string.habit_06_why,
                intimateResId = R.string.habit_06_intimate,
                dailyResId = R.string.habit_06_daily,
                imageResId = R.drawable.habit_img6,
                difficulty = 3,
                recommendedForGoals = emptySet()
            ),
            HabitData(
                nameResId = R.string.habit_title_7,
                descriptionResId = R.string.habit_desc_7,
                categoryResId = R.string.habit_type_2,
                whyResId = R.string.habit_07_why,
                intimateResId = R.string.habit_07_intimate,
                dailyResId = R.string.habit_07_daily,
                imageResId = R.drawable.habit_img7,
                difficulty = 2,
                recommendedForGoals = emptySet()
            ),
            HabitData(
                nameResId = R.string.habit_title_8,
                descriptionResId = R.string.habit_desc_8,
                categoryResId = R.string.habit_type_2,
                whyResId = R.string.habit_08_why,
                intimateResId = R.string.habit_08_intimate,
                dailyResId = R.string.habit_08_daily,
                imageResId = R.drawable.habit_img8,
                difficulty = 2,
                recommendedForGoals = emptySet()
            ),
            HabitData(
                nameResId = R.string.habit_title_9,
                descriptionResId = R.string.habit_desc_9,
                categoryResId = R.string.habit_type_2,
                whyResId = R.string.habit_09_why,
                intimateResId = R.string.habit_09_intimate,
                dailyResId = R.string.habit_09_daily,
                imageResId = R.drawable.habit_img9,
                difficulty = 1,
                recommendedForGoals = emptySet()
            ),
            HabitData(
                nameResId = R.string.habit_title_10,
                descriptionResId = R.string.habit_desc_10,
                categoryResId = R.string.habit_type_1,
                whyResId = R.string.habit_10_why,
                intimateResId = R.string.habit_10_intimate,
                dailyResId = R.string.habit_10_daily,
                imageResId = R.drawable.habit_img10,
                difficulty = 2,
                recommendedForGoals = emptySet()
            ),
            HabitData(
                nameResId = R.string.habit_title_11,
                descriptionResId = R.string.habit_desc_11,
                categoryResId = R.string.habit_type_1,
                whyResId = R.string.habit_11_why,
                intimateResId = R.string.habit_11_intimate,
                dailyResId = R.string.habit_11_daily,
                imageResId = R.drawable.habit_img11,
                difficulty = 2,
                recommendedForGoals = setOf(3)
            ),
            HabitData(
                nameResId = R.string.habit_title_12,
                descriptionResId = R.string.habit_desc_12,
                categoryResId = R.string.habit_type_1,
                whyResId = R.string.habit_12_why,
                intimateResId = R.string.habit_12_intimate,
                dailyResId = R.string.habit_12_daily,
                imageResId = R.drawable.habit_img12,
                difficulty = 2,
                recommendedForGoals = setOf(5, 6)
            ),
            HabitData(
                nameResId = R.string.habit_title_13,
                descriptionResId = R.string.habit_desc_13,
                categoryResId = R.string.habit_type_3,
                whyResId = R.string.habit_13_why,
                intimateResId = R.string.habit_13_intimate,
                dailyResId = R.string.habit_13_daily,
                imageResId = R.drawable.habit_img13,
                difficulty = 3,
                recommendedForGoals = setOf(2, 4)
            ),
            HabitData(
                nameResId = R.string.habit_title_14,
                descriptionResId = R.string.habit_desc_14,
                categoryResId = R.string.habit_type_3,
                whyResId = R.string.habit_14_why,
                intimateResId = R.string.habit_14_intimate,
                dailyResId = R.string.habit_14_daily,
                imageResId = R.drawable.habit_img14,
                difficulty = 3,
                recommendedForGoals = emptySet()
            ),
            HabitData(
                nameResId = R.string.habit_title_15,
                descriptionResId = R.string.habit_desc_15,
                categoryResId = R.string.habit_type_1,
                whyResId = R.string.habit_15_why,
                intimateResId = R.string.habit_15_intimate,
                dailyResId = R.string.habit_15_daily,
                imageResId = R.drawable.habit_img15,
                difficulty = 3,
                recommendedForGoals = emptySet()
            ),
            HabitData(
                nameResId = R.string.habit_title_16,
                descriptionResId = R.string.habit_desc_16,
                categoryResId = R.string.habit_type_1,
                whyResId = R.string.habit_16_why,
                intimateResId = R.string.habit_16_intimate,
                dailyResId = R.string.habit_16_daily,
                imageResId = R.drawable.habit_img16,
                difficulty = 1,
                recommendedForGoals = setOf(5, 6)
            ),
            HabitData(
                nameResId = R.string.habit_title_17,
                descriptionResId = R.string.habit_desc_17,
                categoryResId = R.string.habit_type_1,
                whyResId = R.string.habit_17_why,
                intimateResId = R.string.habit_17_intimate,
                dailyResId = R.string.habit_17_daily,
                imageResId = R.drawable.habit_img17,
                difficulty = 2,
                recommendedForGoals = emptySet()
            ),
            HabitData(
                nameResId = R.string.habit_title_18,
                descriptionResId = R.string.habit_desc_18,
                categoryResId = R.string.habit_type_1,
                whyResId = R.string.habit_18_why,
                intimateResId = R.string.habit_18_intimate,
                dailyResId = R.string.habit_18_daily,
                imageResId = R.drawable.habit_img18,
                difficulty = 1,
                recommendedForGoals = setOf(6)
            )
        )
    }
}
