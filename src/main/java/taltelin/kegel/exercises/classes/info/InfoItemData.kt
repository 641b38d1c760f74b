/*
 * Holds one FAQ list entry. An img equal to NO_IMAGE means the row hides its picture.
 */
package taltelin.kegel.exercises.classes.info

class InfoItemData(val id: Int, val name: String, val img: Int, val isLocked: Boolean, val isRead: Boolean, val text: String = "") {
    companion object {
        const val NO_IMAGE = -1
    }
}
