/*
 * Holds the resource ids and display text that StatAdapter uses to draw one statistics tile.
 */
package taltelin.kegel.exercises.presentation.home.stat

data class StatItem(
    val titleResId: Int,
    val value: String,
    val bgResId: Int,
    val iconResId: Int
)
