/*
 * Holds the shared limit on how many habits free tracking allows.
 */
package taltelin.kegel.exercises.classes.habits

const val FREE_TRACKED_HABITS_LIMIT = 3
