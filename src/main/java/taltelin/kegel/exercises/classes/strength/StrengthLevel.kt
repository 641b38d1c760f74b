/*
 * Defines four strength tiers in ascending order of minimum hold seconds. Each tier has string
 * resources for a full name, a short name and an intimacy estimate. A lookup maps a number of
 * seconds to its tier.
 */
package taltelin.kegel.exercises.classes.strength

import android.content.Context

import taltelin.kegel.exercises.R

enum class StrengthLevel(
    val minSeconds: Int,
    val nameRes: Int,
    val shortNameRes: Int,
    val intimacyEstimateRes: Int
) {
    BUILDING(0, R.string.strengthLevelBuilding, R.string.strengthLevelBuildingShort, R.string.strengthLevelBuildingIntimacyV2),
    GAINING(10, R.string.strengthLevelGaining, R.string.strengthLevelGainingShort, R.string.strengthLevelGainingIntimacyV2),
    STRONG(25, R.string.strengthLevelStrong, R.string.strengthLevelStrongShort, R.string.strengthLevelStrongIntimacyV2),
    TOP(50, R.string.strengthLevelTop, R.string.strengthLevelTopShort, R.string.strengthLevelTopIntimacyV2);

    fun displayName(context: Context): String = context.getString(nameRes)
    fun shortName(context: Context): String = context.getString(shortNameRes)
    fun intimacyEstimate(context: Context): String = context.getString(intimacyEstimateRes)

    companion object {
        // Zero or negative seconds give BUILDING. Otherwise it returns the last tier whose minimum
        // is reached, which relies on the ascending declaration order; e.g. 30 gives STRONG, since
        // 25 ≤ 30 < 50.
        fun of(seconds: Int): StrengthLevel = when {
            seconds <= 0 -> BUILDING
            else -> entries.last { seconds >= it.minSeconds }
        }
    }
}
