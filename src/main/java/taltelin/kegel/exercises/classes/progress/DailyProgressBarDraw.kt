/*
 * Draws a circular ring that fills clockwise from the top in proportion to completed over total.
 * Surface-colored dots mark the boundaries of the total segments, and a filled disc appears when
 * the view is selected. recalculateGeometry derives the bounding rect, center, radius and dot
 * positions from the current size and total. onSizeChanged and setProgress call it, and onDraw
 * only reads the cached results. setProgress redoes the geometry only when total changes, since
 * the dot arrays are sized and spaced by total.
 */
package taltelin.kegel.exercises.classes.progress

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.helpers.MUtils
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@SuppressLint("ViewConstructor")
class DailyProgressBarDraw @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var cx: Float = 0f
    private var cy: Float = 0f
    private var radius: Float = 0f
    private var total: Int = 3
    private var completed: Int = 1

    private val strokeWidthPx: Float = MUtils.dpToPx(3).toFloat()

    private val paintBase = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(getContext(), R.color.bg2)
        strokeWidth = strokeWidthPx
        style = Paint.Style.STROKE
    }
    private val paintOk = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(getContext(), R.color.colorAccent)
        strokeWidth = strokeWidthPx
        style = Paint.Style.STROKE
    }
    private val paintWhite = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(getContext(), R.color.colorSurface)
        style = Paint.Style.FILL
    }
    private val paintSelection = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(getContext(), R.color.colorAccentLight)
        style = Paint.Style.FILL
    }

    private val rect = RectF()

    private var dotXs: FloatArray = FloatArray(0)
    private var dotYs: FloatArray = FloatArray(0)

    /**
     * Setting this redraws right away; when true, onDraw fills the circle before drawing the ring.
     */
    var isUserSelected: Boolean = false
        set(userSelected) {
            field = userSelected
            invalidate()
        }

    constructor(context: Context, isUserSelected: Boolean) : this(context) {
        this.isUserSelected = isUserSelected
    }


    private fun recalculateGeometry() {
        // Before layout there is no size, so the geometry is left as is and onSizeChanged fills it
        // in later.
        if (width == 0 || height == 0) return

        rect[strokeWidthPx, strokeWidthPx, width - strokeWidthPx] = height - strokeWidthPx
        // Radius and center come from the height alone, inset by the stroke width so the stroke
        // stays inside the view.
        radius = (height - strokeWidthPx * 2) / 2
        cx = strokeWidthPx + radius
        cy = strokeWidthPx + radius

        // one separator dot per segment, placed on the circle starting from the top
        if (total > 0) {
            dotXs = FloatArray(total)
            dotYs = FloatArray(total)
            val step = 2 * PI / total
            var angle = 0.0
            for (i in 0 until total) {
                // Subtracting cos and sin of angle + π/2 puts dot 0 at the top and walks clockwise
                // on screen, matching the arc: with total 4 the dots land at top, right, bottom
                // and left.
                dotXs[i] = (cx - radius * cos(PI / 2 + angle)).toFloat()
                dotYs[i] = (cy - radius * sin(PI / 2 + angle)).toFloat()
                angle += step
            }
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isUserSelected) {
            canvas.drawCircle(cx, cy, radius, paintSelection)
        }

        // With nothing completed the ring and dots are skipped entirely, so only the selection
        // disc can show.
        if (total > 0 && completed > 0) {

            canvas.drawCircle(cx, cy, radius, paintBase)

            val progress = completed.toFloat() / total
            // E.g. 1 of 3 completed sweeps 120° clockwise from -90°, which is the top.
            val sweepAngle = 360 * progress
            canvas.drawArc(rect, -90f, sweepAngle, false, paintOk)

            if (total > 1) {
                // Each dot's radius is 2/3 of the stroke width, so its diameter exceeds the ring's
                // width and it paints over the ring, reading as a gap between segments. A single
                // segment gets no gap.
                val radius = 2 * strokeWidthPx / 3
                for (i in 0 until total) {
                    val xPos = dotXs[i]
                    val yPos = dotYs[i]
                    canvas.drawCircle(xPos, yPos, radius, paintWhite)
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        recalculateGeometry()
    }

    fun setProgress(completed: Int, total: Int) {
        val shouldRecalculateGeometry = this.total != total
        this.completed = completed
        this.total = total
        if (shouldRecalculateGeometry)
            recalculateGeometry()
        invalidate()
    }

}
