/*
 * Draws a ring gauge: a full background circle and, on top of it, an arc that starts at twelve
 * o'clock and sweeps clockwise in proportion to progress out of points. Stroke width and cap come
 * from the CustomGauge attributes. onSizeChanged caches the center, radius and arc bounds that
 * onDraw uses. Active mode swaps both paints to the white palette. It also changes how the
 * progress setter treats values at or above the full count.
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

class HomeWeekProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val mPaintOk: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private var strokeWidth: Float
    private var colorProgressEmpty: Int
    private var colorProgress: Int
    private var defaultColorProgressEmpty: Int
    private var defaultColorProgress: Int
    private var points: Int = 100
    private val mRect: RectF = RectF()

    private var cachedCx: Float = 0f
    private var cachedCy: Float = 0f
    private var cachedRadius: Float = 0f

    private var activeMode = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomGauge, 0, 0)
        // getDimension returns pixels, so 8 is 8 px when the attribute is absent.
        strokeWidth = array.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 8f)

        colorProgressEmpty = ContextCompat.getColor(context, R.color.colorAccentLight)
        colorProgress = ContextCompat.getColor(context, R.color.colorAccent)

        defaultColorProgressEmpty = colorProgressEmpty
        defaultColorProgress = colorProgress

        mPaint.color = defaultColorProgressEmpty
        mPaint.strokeWidth = strokeWidth

        mPaintOk.color = colorProgress
        mPaintOk.strokeWidth = strokeWidth

        val strokeCap = array.getInt(R.styleable.CustomGauge_gaugeStrokeCap, 0)
        // Only value 1 selects round ends; any other value keeps the paint's default cap.
        if (strokeCap == 1) {
            mPaint.strokeCap = Paint.Cap.ROUND
            mPaintOk.strokeCap = Paint.Cap.ROUND
        }
        array.recycle()
    }

    private fun updateColors(colorEmptyRes: Int, colorProgressRes: Int) {
        mPaint.color = ContextCompat.getColor(context, colorEmptyRes)
        mPaintOk.color = ContextCompat.getColor(context, colorProgressRes)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Draw background circle
        canvas.drawCircle(cachedCx, cachedCy, cachedRadius, mPaint)

        // Draw progress arc only if > 0
        if (progress > 0) {
            // For example, progress 25 of 100 gives a 90° quarter arc.
            val angle = (progress / points.toFloat()) * 360f
            canvas.drawArc(mRect, -90f, angle, false, mPaintOk)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Precalculate coordinates once when size changes
        cachedCx = w / 2f
        cachedCy = h / 2f
        // The circle and the arc bounds are both inset by the stroke width. Their radii match when
        // the view is square; the circle radius is taken from the width only.
        cachedRadius = cachedCx - strokeWidth
        // Update RectF
        mRect.set(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth)
    }

    fun setActiveMode() {
        if (activeMode) return // Already in active mode, skip redundant update
        activeMode = true
        // Colors change only on an actual mode switch, thanks to the guard above, so repeated
        // calls don't cause extra redraws.
        updateColors(R.color.homeWhiteProgress, R.color.white)
    }

    fun setNotActiveMode() {
        if (!activeMode) return // Already not in active mode, skip redundant update
        activeMode = false
        // Restores the colors captured in init rather than reloading them from resources.
        mPaint.color = defaultColorProgressEmpty
        mPaintOk.color = defaultColorProgress
        invalidate()
    }

    var progress: Int = 0
        set(value) {
            // Outside active mode, a full or over-full value is stored as 0 and the ring shows
            // empty. Active mode keeps the value, so it must be set before a full progress is
            // assigned. Switching mode does not re-run this rule on the stored value.
            field = if (value >= points && !activeMode) {
                0
            } else {
                value
            }
            invalidate()
        }

    fun setProgressMe(progress: Int) {
        // Goes through the property setter, so the same reset rule applies.
        this.progress = progress
    }
}
