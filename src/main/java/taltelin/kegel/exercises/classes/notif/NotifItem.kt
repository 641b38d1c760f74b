/*
 * Holds one stored notification's fields for display; data-class equality drives list diffing.
 */
package taltelin.kegel.exercises.classes.notif

data class NotifItem(val id: Int, val name: String, val time: String, val repeatType: Int, val dof: String)
