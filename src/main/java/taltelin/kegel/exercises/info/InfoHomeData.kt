/*
 * Immutable holder for one info item's id, name, colour, read state and locked state.
 */
package taltelin.kegel.exercises.info

class InfoHomeData(
    val id : Int,
    val name : String,
    val color : Int,
    val wasRead : Boolean,
    val isLocked : Boolean
)
