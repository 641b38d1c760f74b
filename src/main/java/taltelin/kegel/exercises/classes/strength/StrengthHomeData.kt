/*
 * Immutable value holder whose every field has a default, so it can be built empty.
 */
package taltelin.kegel.exercises.classes.strength

data class StrengthHomeData(
    val lastResult: Int = 0,
    val lastDate: String = "",
    val increaseLine: String = "+ 0",
    val daysSinceLastTest: Int = -1,
    val lastIncrease: Int = 0,
    val isFirstResult: Boolean = false
)
