/*
 * Pairs a tip's display text with its category name.
 */
package taltelin.kegel.exercises.presentation.home

data class KegelTip(
    val text: String,
    val categoryName: String
)
