/*
 * Holds one measurement parameter's id, name, icon value and description.
 */
package taltelin.kegel.exercises.classes.measure

class MParamData(val id: Int, val name: String, val icon: Int, val descr: String)
