/*
 * Holds the Activity it is given as a public property and declares no other members.
 */
package taltelin.kegel.exercises.classes.money

import android.app.Activity

class ABTests(
    val context: Activity
)
