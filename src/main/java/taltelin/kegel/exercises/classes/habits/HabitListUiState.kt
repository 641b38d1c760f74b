/*
 * Bundles the habit list's banner flags and its two item groups.
 */
package taltelin.kegel.exercises.classes.habits

internal data class HabitListUiState(
    val showFaqBanner: Boolean,
    val showLimitBanner: Boolean,
    val recommended: List<HabitListItem>,
    val rest: List<HabitListItem>,
)
