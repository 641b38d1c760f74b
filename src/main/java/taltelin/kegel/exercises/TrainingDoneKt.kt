/*
 * Intent extra keys shared by the TrainingDone starters and onCreate; each value equals its own
 * name.
 */
package taltelin.kegel.exercises

const val WEEK = "WEEK"

const val DAY = "DAY"

const val ADDING_ID = "ADDING_ID"

const val ID = "ID"

const val CALORY = "CALORY"

const val ACTIDS = "ACTIDS"

const val IS_FINISHED_BEFORE = "IS_FINISHED_BEFORE"

const val MDATE = "MDATE"

const val TIME = "TIME"
