/*
 * Maps a breathing-way id to an icon resource and to a display name; ids 1 to 4 each have their
 * own icon and any other id gets the none icon.
 */
package taltelin.kegel.exercises.classes.breath

import android.content.Context
import taltelin.kegel.exercises.R

class Enums {
    companion object {
        fun getBreatheWayIcon(breatheWayId: Int): Int {
            return when (breatheWayId) {
                1 -> {
                    R.drawable.breath_type_nose
                }
                2 -> {
                    R.drawable.breath_type_mouth
                }
                3 -> {
                    R.drawable.breath_type_nose_left
                }
                4 -> {
                    R.drawable.breath_type_nose_right
                }
                else -> {
                    R.drawable.breath_type_none
                }
            }
        }

        fun getBreatheWayName(context: Context, breatheWayId: Int): String {
            return if (breatheWayId != 0)
                // The id indexes the breathWay string array directly, so this method never reads
                // entry 0 of the array, and id 0 gives an empty string.
                context.resources.getStringArray(R.array.breathWay)[breatheWayId]
            else ""

        }
    }
}
