/*
 * Reads one stored boolean from the shared preferences file "myprefs", returning false when that
 * key was never written.
 */
package taltelin.kegel.exercises.classes.money

import android.content.Context

class MoneyTransferUseCase(val context: Context) {
    companion object {
        private const val KEY_HAD_NON_PRO_PRO = "setUserNonProPro"
    }

    fun isUserHadNonProPro(): Boolean {
        return context.getSharedPreferences("myprefs", 0)
            .getBoolean(KEY_HAD_NON_PRO_PRO, false)
    }

}
