/*
 * Implements the showcase library's DismissListener, where the dismiss and skip callbacks do
 * nothing.
 */
package taltelin.kegel.exercises

import me.toptas.fancyshowcase.listener.DismissListener

class TutorialDismissListener : DismissListener {
    override fun onDismiss(id: String?) {
    }

    override fun onSkipped(id: String?) {
    }
}
