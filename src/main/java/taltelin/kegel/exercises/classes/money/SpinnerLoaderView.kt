/*
 * A ProgressBar that is switched to indeterminate mode as soon as it is created.
 */
package taltelin.kegel.exercises.classes.money

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class SpinnerLoaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {
    init { isIndeterminate = true }
}
