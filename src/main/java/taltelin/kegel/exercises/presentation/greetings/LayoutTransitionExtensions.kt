/*
 * View helpers for the greeting screens. One stops layout transitions from animating parent views
 * across a whole subtree. One scrolls a view fully on screen after layout. One sets a check icon
 * with a pop-in animation. JvmName wrappers expose each helper to Java as a plain static-style
 * function.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import taltelin.kegel.exercises.R

fun View.disableParentHierarchyLayoutTransitions() {
    // Only ViewGroups are visited, and leaf views end the recursion.
    if (this is ViewGroup) {
        layoutTransition?.setAnimateParentHierarchy(false)
        for (i in 0 until childCount) {
            getChildAt(i).disableParentHierarchyLayoutTransitions()
        }
    }
}

fun View.scrollIntoView() {
    // post defers the request until after pending layout, so width and height are current.
    post { requestRectangleOnScreen(Rect(0, 0, width, height), false) }
}

fun ImageView.setCheck(isOn: Boolean, withAnimation: Boolean) {
    setImageResource(if (isOn) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
    // Unchecking, or checking without animation, only swaps the icon.
    if (!withAnimation || !isOn) return
    // Cancels any running scale animation so it cannot override the reset to 0.6.
    animate().cancel()
    scaleX = 0.6f
    scaleY = 0.6f
    animate().scaleX(1f).scaleY(1f).setDuration(180).start()
}
@JvmName("setCheckOf") fun setCheck(v: ImageView, isOn: Boolean, withAnimation: Boolean) = v.setCheck(isOn, withAnimation)
@JvmName("scrollIntoViewOf") fun scrollIntoView(v: View) = v.scrollIntoView()
@JvmName("disableParentHierarchyLayoutTransitionsOf") fun disableParentHierarchyLayoutTransitions(v: View) = v.disableParentHierarchyLayoutTransitions()
