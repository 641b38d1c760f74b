/*
 * Persists two integer difficulty coefficients in the shared preferences file. Each getter returns
 * 0 when the value was never written, and each setter saves asynchronously with apply.
 */
package taltelin.kegel.exercises.classes.training

import android.content.Context

object TrainingHarder {
    private const val KEY_ADDING_HARD_COEFF = "getAddingHardCoeff"
    /**
     * Existing saved values are stored under this exact key spelling, so changing it would lose
     * them.
     */
    private const val KEY_HARD_COEFF = "getGardCoeff"

    fun getAddingHardCoeff(context: Context): Int = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt(KEY_ADDING_HARD_COEFF, 0)
    fun getHardCoeff(context: Context): Int = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt(KEY_HARD_COEFF, 0)

    fun setAddingHardCoeff(context: Context, hard: Int) {
        val editor = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
        editor.putInt(KEY_ADDING_HARD_COEFF, hard)
        editor.apply()
    }

    fun setHardCoeff(context: Context, hard: Int) {
        val editor = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
        editor.putInt(KEY_HARD_COEFF, hard)
        editor.apply()
    }
}
