/*
 * Keeps a one-time flag under the key MeasTransferUC in the myprefs preferences: setNewUser stores
 * true, and isNeedTransfer returns true only while that flag has not been stored as true.
 */
package taltelin.kegel.exercises.classes.measure

import android.content.Context
import androidx.core.content.edit

class MeasTransferUC(val context: Context) {

    private fun isNeedTransfer(): Boolean = !context
        .getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        .getBoolean("MeasTransferUC", false)

    fun setNewUser() {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).apply {
            edit {
                putBoolean("MeasTransferUC", true)
            }
        }
    }

}
