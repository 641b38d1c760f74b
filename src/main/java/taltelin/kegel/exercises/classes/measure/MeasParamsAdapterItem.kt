/*
 * Mutable list entry whose isTrackable flag the adapter flips and saves.
 */
package taltelin.kegel.exercises.classes.measure

class MeasParamsAdapterItem(val id: MeasParamsTypes, val name: String, val descr: String, var isTrackable: Boolean) {
}
