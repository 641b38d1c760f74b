/*
 * Holds a title paired with its description text.
 */
package taltelin.kegel.exercises.classes.adding

data class CategoryText(val title: String, val description: String)
