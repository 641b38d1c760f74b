/*
 * Maps a workout category code to its localized title and description. Codes 1 to 7 each pick
 * their own resources, and any other code, including zero or negative, falls back to category 1's
 * texts.
 */
package taltelin.kegel.exercises.classes.adding

import android.content.Context
import androidx.annotation.StringRes
import taltelin.kegel.exercises.R

object WorkoutCategoryTextProvider {
    @StringRes
    private fun getDescrRes(code: Int) = when (code) {
        1 -> R.string.awCat1Descr_m_v3
        2 -> R.string.awCat2Descr_m_v2
        3 -> R.string.awCat3Descr_m_v2
        4 -> R.string.awCat4Descr_m_v2
        5 -> R.string.awCat5Descr_m_v2
        6 -> R.string.awCat6Descr_m_v2
        7 -> R.string.awCat7Descr_m_v2
        else -> R.string.awCat1Descr_m_v3
    }

    @StringRes
    private fun getTitleRes(code: Int) = when (code) {
        1 -> R.string.awCat1_m_v2
        2 -> R.string.awCat2_m_v3
        3 -> R.string.awCat3_m_v2
        4 -> R.string.awCat4_m_v2
        5 -> R.string.awCat5_m_v2
        6 -> R.string.awCat6_m_v3
        7 -> R.string.awCat7_m_v2
        else -> R.string.awCat1_m_v2
    }

    /**
     * Title goes first and description second in CategoryText. Both are resolved with getString,
     * so they follow the given context's current locale.
     */
    fun get(context: Context, code: Int): CategoryText {
        return CategoryText(context.getString(getTitleRes(code)), context.getString(getDescrRes(code)))
    }
}
