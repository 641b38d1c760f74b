/*
 * Pairs a date string with one integer value for that date.
 */
package taltelin.kegel.exercises.presentation.home

data class HomeProgressUseCaseDataReady(
    val date: String,
    val data: Int,
)
