package taltelin.kegel.exercises

/**
 * Intent extra key that carries the start day id.
 */
const val START_DAY_ID = "START_DAY_ID"
