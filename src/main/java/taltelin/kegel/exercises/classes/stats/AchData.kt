/*
 * Wraps one achievement id. The name and icon come from resource arrays indexed id - 1, and the
 * completion flag and date live in the "myprefs" shared preferences under keys suffixed with the
 * id. isCompleted and icon read preferences on every access, but completedDate is parsed only once
 * at construction, so it can lag behind a later setCompleted. The companion resets all ACH_COUNT
 * entries or counts the completed ones without building any AchData.
 */
package taltelin.kegel.exercises.classes.stats

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.edit
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.helpers.MUtils
import java.util.Calendar

class AchData(val context: Context, val id: Int) {
    var name: String
    var completedDate: Calendar
    /**
     * Nothing here assigns this, so it stays null unless set elsewhere. The adapter hides its
     * progress bar while it is null.
     */
    var progress: Pair<Int, Int>? = null//current value and max

    init {
        // Ids outside 1..ACH_COUNT get an empty name instead of reading past the array. For
        // example, id 26 reads index 25.
        name = if (id in 1..ACH_COUNT) {
            context.resources.getStringArray(R.array.achNames)[id - 1]
        } else ""
        completedDate =
            MUtils.getCalendar(
                context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                    .getString("achCompletedDate$id", "")
            )

    }

    @get:DrawableRes
    val icon: Int
        get() {
            // Out-of-range ids fall back to index 0, the first icon in either array.
            val index = if (id in 1..ACH_COUNT) {
                id - 1
            } else 0
            val drawables =
                context.resources.obtainTypedArray(if (isCompleted) R.array.achIconsCompleted else R.array.achIconsNotCompleted)
            val resource = drawables.getResourceId(index, 0)
            // The TypedArray must be recycled only after getResourceId has read the value it
            // needs.
            drawables.recycle()
            return resource
        }
    val isCompleted: Boolean
        get() = context.getSharedPreferences(
            "myprefs",
            Context.MODE_PRIVATE
        ).getBoolean("achCompleted$id", false)

    fun setCompleted(value: Boolean) {
        context.apply {
            // The flag and the date are written in two separate edit commits. Clearing stores an
            // empty date string rather than removing the key.
            getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit {
                putBoolean("achCompleted$id", value)
            }
            getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit {
                putString(
                    "achCompletedDate$id",
                    if (value) MUtils.getDateLine(
                        MUtils.getCalendar(""),
                        MUtils.DateType.DB_DATEONLY
                    ) else ""
                )
            }
        }
    }

    companion object {
        const val ACH_COUNT = 26
        fun clearProgress(context: Context) {
            context.apply {
                val p = getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                // This overwrites both keys for ids 1 to 26, with two commits per id, giving 52 in
                // all.
                for (i in 1..ACH_COUNT) {
                    p.edit {
                        putBoolean("achCompleted$i", false)
                    }
                    p.edit {
                        putString("achCompletedDate$i", "")
                    }
                }
            }
        }

        fun getCompletedAchCnt(context: Context): Int {
            val prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            // Only ids 1 to ACH_COUNT are checked, and a missing key counts as not completed.
            return (1..ACH_COUNT).count { prefs.getBoolean("achCompleted$it", false) }
        }
    }
}
