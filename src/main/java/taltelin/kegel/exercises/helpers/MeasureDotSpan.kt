package taltelin.kegel.exercises.helpers

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

/**
 * Draws a filled dot of radiusPx under each line it spans, centred between left and right, with
 * its top touching the line's bottom.
 */
class MeasureDotSpan(private val radiusPx: Int, private val color: Int) : LineBackgroundSpan {
    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lineNumber: Int
    ) {
        val oldColor = paint.color
        paint.color = color
        canvas.drawCircle((left + right) / 2f, bottom + radiusPx.toFloat(), radiusPx.toFloat(), paint)
        // The shared paint's colour is restored, so later text drawn with it keeps its own colour.
        paint.color = oldColor
    }
}
