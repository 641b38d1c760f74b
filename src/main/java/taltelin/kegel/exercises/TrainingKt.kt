/*
 * String keys for training data, each equal to its own name.
 */
package taltelin.kegel.exercises

const val TRAINING_CCID = "TRAINING_CCID"

const val TRAINING_LINE = "TRAINING_LINE"
