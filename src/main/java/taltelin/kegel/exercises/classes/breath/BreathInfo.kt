/*
 * Maps a breath program id to its display resources and access rules. Each property or method
 * switches on id, where 1 to 5 pick their own string, array or drawable resource and any other
 * value falls back to the sixth set. The texts are fetched from the context on every read rather
 * than stored. Whether a program is opened depends on the Pro state reported by Money, with
 * program 1 open either way.
 */
package taltelin.kegel.exercises.classes.breath

import android.content.Context
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.money.Money

/**
 * Ids outside 1 to 5, such as 0, 7 or a negative number, are not rejected; they silently get the
 * sixth program's resources.
 */
class BreathInfo(val context: Context, val id: Int) {

    /**
     * A getter, so each access calls getString again; nothing is cached between reads.
     */
    val name: String get() = when(id) {
        1 -> context.getString(R.string.breathProgramName1)
        2 -> context.getString(R.string.breathProgramName2)
        3 -> context.getString(R.string.breathProgramName3)
        4 -> context.getString(R.string.breathProgramName4)
        5 -> context.getString(R.string.breathProgramName5)
        else -> context.getString(R.string.breathProgramName6)
    }

    /**
     * The fallback here reads the _v2 variant of the sixth description, while the other properties
     * fall back to keys ending in a plain 6.
     */
    val descr: String get() = when(id) {
        1 -> context.getString(R.string.breathProgramAbout1)
        2 -> context.getString(R.string.breathProgramAbout2)
        3 -> context.getString(R.string.breathProgramAbout3)
        4 -> context.getString(R.string.breathProgramAbout4)
        5 -> context.getString(R.string.breathProgramAbout5)
        else -> context.getString(R.string.breathProgramAbout6_v2)
    }

    val shortDescr: String get() = when(id) {
        1 -> context.getString(R.string.breathProgramSubtitle1)
        2 -> context.getString(R.string.breathProgramSubtitle2)
        3 -> context.getString(R.string.breathProgramSubtitle3)
        4 -> context.getString(R.string.breathProgramSubtitle4)
        5 -> context.getString(R.string.breathProgramSubtitle5)
        else -> context.getString(R.string.breathProgramSubtitle6)
    }

    val shortDescr2: String get() = when(id) {
        1 -> context.getString(R.string.breathProgramDescLocal1)
        2 -> context.getString(R.string.breathProgramDescLocal2)
        3 -> context.getString(R.string.breathProgramDescLocal3)
        4 -> context.getString(R.string.breathProgramDescLocal4)
        5 -> context.getString(R.string.breathProgramDescLocal5)
        else -> context.getString(R.string.breathProgramDescLocal6)
    }

    val splashBenefit: String get() = when(id) {
        1 -> context.getString(R.string.breathSplashBenefit1)
        2 -> context.getString(R.string.breathSplashBenefit2)
        3 -> context.getString(R.string.breathSplashBenefit3)
        4 -> context.getString(R.string.breathSplashBenefit4)
        5 -> context.getString(R.string.breathSplashBenefit5)
        else -> context.getString(R.string.breathSplashBenefit6)
    }

    fun getPreWorkoutInfo(): String {
        val workoutInfo = when(id) {
            1 -> context.getString(R.string.breathInstruction1)
            2 -> context.getString(R.string.breathInstruction2)
            3 -> context.getString(R.string.breathInstruction3)
            4 -> context.getString(R.string.breathInstruction4)
            5 -> context.getString(R.string.breathInstruction5)
            else -> context.getString(R.string.breathInstruction6)
        }
        // The benefit and the instruction are joined with one blank line, so id 2 yields
        // breathSplashBenefit2, two newlines, then breathInstruction2.
        return splashBenefit + "\n\n" + workoutInfo
    }

    val icon: Int get() = when(id) {
        1 -> R.drawable.pogram_breath1
        2 -> R.drawable.pogram_breath2
        3 -> R.drawable.pogram_breath3
        4 -> R.drawable.pogram_breath4
        5 -> R.drawable.pogram_breath5
        else -> R.drawable.pogram_breath6
    }

    /**
     * Each call loads the string array again and copies it into a fresh list.
     */
    fun getBreathBenefits(): List<String> {
        return when(id) {
            1 -> context.resources.getStringArray(R.array.breath_benefits_1).toList()
            2 -> context.resources.getStringArray(R.array.breath_benefits_2).toList()
            3 -> context.resources.getStringArray(R.array.breath_benefits_3).toList()
            4 -> context.resources.getStringArray(R.array.breath_benefits_4).toList()
            5 -> context.resources.getStringArray(R.array.breath_benefits_5).toList()
            else -> context.resources.getStringArray(R.array.breath_benefits_6).toList()
        }
    }

    /**
     * Program 1 reports 8 opened levels, and every other id reports only 1.
     */
    val levelsOpened: Int get() = if (id == 1) 8 else 1

    /**
     * When Pro is enabled every id counts as opened; otherwise only id 1 does.
     */
    val isOpened: Boolean get() =
        if (Money.isProEnabled(context)) true
        else id == 1

}
