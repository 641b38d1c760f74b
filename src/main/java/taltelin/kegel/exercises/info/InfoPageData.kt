/*
 * Holds the title, text, icon and action that make up one info page.
 */
package taltelin.kegel.exercises.info

class InfoPageData(val title: String, val text: String, val icon: Int, val action: InfoActionData)
