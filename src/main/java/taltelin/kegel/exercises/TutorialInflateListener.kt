/*
 * Implements OnViewInflateListener, where onViewInflated does nothing with the view.
 */
package taltelin.kegel.exercises

import android.view.View
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class TutorialInflateListener: OnViewInflateListener{
    override fun onViewInflated(view: View) {
    }
}
