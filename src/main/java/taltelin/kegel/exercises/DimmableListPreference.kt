package taltelin.kegel.exercises

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import androidx.preference.PreferenceViewHolder

/**
 * Regular [ListPreference] whose row is dimmed while the
 * preference is disabled and fully opaque while enabled.
 */
class DimmableListPreference(
    context: Context,
    attrs: AttributeSet?,
) : ListPreference(context, attrs) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Alpha is set in both states because a row view can be rebound after showing the dimmed
        // state.
        holder.itemView.alpha = if (isEnabled) 1.0f else 0.4f
    }
}
