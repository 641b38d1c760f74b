/*
 * Pairs a deck id with its ordered pages, each list index being one carousel position.
 */
package taltelin.kegel.exercises.info

class InfoData(val id: Int, val data: List<InfoPageData>) {
}
