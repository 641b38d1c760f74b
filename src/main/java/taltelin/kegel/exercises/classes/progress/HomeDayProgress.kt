/*
 * Draws a horizontal row of equal rounded segments, one per unit of total, with the first
 * completed segments in the accent color and the rest in the light accent. calculateDimensions
 * splits the width among segments and gaps whenever the size or progress changes. onDraw then lays
 * the segments out left to right from that cached width.
 */
package taltelin.kegel.exercises.classes.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.helpers.MUtils

class HomeDayProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    private var radius = 0f
    private var segmentWidth = 0f
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val mPaintOk: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private var total = 1
    private var completed = 1
    private val rect: RectF

    private var paddingPx = 0f

    init {
        mPaint.color = ContextCompat.getColor(context, R.color.colorAccentLight)
        mPaintOk.color = ContextCompat.getColor(context, R.color.colorAccent)
        paddingPx = MUtils.dpToPx(8).toFloat()
    }

    init {
        rect = RectF()
    }

    private fun calculateDimensions() {
        // With no segments there is nothing to size, and onDraw skips drawing as well.
        if (total <= 0) return

        val viewWidth = width.toFloat()
        // A corner radius of half the height gives each segment fully rounded ends. For the width,
        // e.g. 300 px, 3 segments and 8 px padding give (300 - 16) / 3 ≈ 94.7 px per segment.
        radius = height / 2f

        // segments share the width, separated by paddingPx gaps
        segmentWidth = if (total > 1) (viewWidth - paddingPx * (total - 1)) / total
        else viewWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (total > 0) {
            val vHeight = height.toFloat()
            var currentX = 0f

            for (i in 0 until total) {
                // Indices below completed use the accent paint, so a completed count above total
                // simply fills every segment.
                val paint = if (i < completed) mPaintOk else mPaint

                rect[currentX, 0f, currentX + segmentWidth] = vHeight
                canvas.drawRoundRect(rect, radius, radius, paint)
                // Step past this segment and the gap that follows it.
                currentX += segmentWidth + paddingPx
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculateDimensions()
    }

    fun setProgress(completed: Int, total: Int) {
        // Non-positive totals and unchanged values are ignored, so the last layout stays and no
        // redraw is requested.
        if (total > 0 && (this.completed != completed || this.total != total)) {
            this.completed = completed
            this.total = total
            calculateDimensions()
            invalidate()
        }
    }

}
