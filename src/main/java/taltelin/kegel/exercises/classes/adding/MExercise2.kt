/*
 * Builds one exercise's data from parallel resource arrays, where exercise id n reads index n-1 of
 * each array. Each lookup checks bounds, so an id outside an array gives a default instead of
 * throwing: photo 0, one side, an empty name and description, and VIDEO mode. The companion offers
 * the icon and side-count lookups on their own, without building the whole object.
 */
package taltelin.kegel.exercises.classes.adding

import android.content.Context
import taltelin.kegel.exercises.R

class MExercise2(val context: Context, val id: Int) {
    val photos: Int
    val sides: Int
    val photosOther: Int
    val name: String
    val mode: Mode
    val descr: String
    val breath: String
    init {
        // Ids are 1-based: id 1 reads index 0, and id 0 gives -1, which fails every bounds check.
        val idMod = id - 1
//        Photos
        val photosArray = context.resources.obtainTypedArray(R.array.eaPhotos)
        photos = if (idMod < photosArray.length() && idMod >= 0) photosArray.getResourceId(idMod, 0) else 0
        // A TypedArray must be recycled once it has been read.
        photosArray.recycle()

//        sides
        val sidesArray = context.resources.getIntArray(R.array.eaSides)
        sides = if (idMod < sidesArray.size && idMod >= 0) sidesArray[idMod] else 1

//        other side photo
        if (sides == 2){
            val photosOtherArray = context.resources.obtainTypedArray(R.array.eaPhotosOther)
            photosOther = if (idMod < photosOtherArray.length() && idMod >= 0) photosOtherArray.getResourceId(idMod, 0) else 0
            photosOtherArray.recycle()
        } else {
            photosOther = -1
        }

//        name
        val names = context.resources.getStringArray(R.array.exercisesNamesV2)
        name = if (idMod < names.size && idMod >= 0) names[idMod] else ""

//        descr
        val descrs = context.resources.getStringArray(R.array.exercisesDescriptionsv2)
        descr = if (idMod < descrs.size && idMod >= 0) descrs[idMod] else ""

//        mode
        val modes = context.resources.getIntArray(R.array.eaVideoOrImg)
        val rawMode = if (idMod < modes.size && idMod >= 0) modes[idMod] else 0
        // Both 0 and a missing entry map to VIDEO, and any other value maps to STATIC, so an entry
        // of 1 gives STATIC.
        mode = if (rawMode == 0) Mode.VIDEO else Mode.STATIC

//        breath
        breath = ""


    }

    companion object {
        fun getIcon(context: Context, id: Int): Int {
            val iconsArray = context.resources.obtainTypedArray(R.array.eaIcons)
            // Id 1 reads index 0, while an id of 0 or past the array's end returns 0 with no icon.
            val icon = if (iconsArray.length() > id-1 && id-1 >= 0) iconsArray.getResourceId(id-1, 0) else 0
            iconsArray.recycle()
            return icon

        }
        fun getSides(context: Context, id: Int): Int {
            val sidesArray = context.resources.getIntArray(R.array.eaSides)
            // Falls back to one side, the same default the constructor uses.
            return if (id-1 < sidesArray.size && id-1 >= 0) sidesArray[id-1] else 1
        }




    }
    enum class Mode { VIDEO, STATIC }
}
