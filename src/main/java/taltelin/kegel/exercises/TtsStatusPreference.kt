/*
 * Shows a text-to-speech status row with a tinted icon, a colored title and an icon that can
 * pulse. render stores the color and playing flag, and onBindViewHolder applies them on each bind.
 */
package taltelin.kegel.exercises

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import taltelin.kegel.exercises.helpers.MUtils2.startPulseAnimation
import taltelin.kegel.exercises.helpers.MUtils2.stopPulseAnimation

class TtsStatusPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {
    private var colorRes = 0
    private var playing = false

    fun render(iconRes: Int, colorRes: Int, text: String, playing: Boolean) {
        this.colorRes = colorRes
        this.playing = playing
        // mutate keeps the tint from reaching other users of the same drawable.
        icon = ContextCompat.getDrawable(context, iconRes)?.mutate()?.also { it.setTint(ContextCompat.getColor(context, colorRes)) }
        title = text
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        if (colorRes != 0) (holder.findViewById(android.R.id.title) as? TextView)?.setTextColor(ContextCompat.getColor(context, colorRes))
        // The pulse is stopped before the optional restart, so a row rebound with playing false
        // has its earlier pulse stopped.
        holder.findViewById(android.R.id.icon)?.run { stopPulseAnimation(); if (playing) startPulseAnimation() }
    }
}
