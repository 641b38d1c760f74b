/*
 * Says whether a higher or a lower score is an improvement.
 */
package taltelin.kegel.exercises.classes.measure

enum class ScaleDirection { HIGHER_IS_BETTER, LOWER_IS_BETTER }
