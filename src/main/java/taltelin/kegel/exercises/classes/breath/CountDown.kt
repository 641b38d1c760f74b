/*
 * Draws a circular progress ring made of a filled disc, a full background ring, and an arc that
 * runs clockwise from the top with a length of progress divided by points. init reads the colors
 * and stroke width from the CustomGauge attributes. onSizeChanged then works out the centre, the
 * radii and the arc bounds from the view size, and onDraw uses those values. Setting points or
 * progress, directly or through setProgressMe, calls invalidate so the next draw shows the new
 * value.
 */
package taltelin.kegel.exercises.classes.breath

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import taltelin.kegel.exercises.R

class CountDown @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
    ): View(context, attrs, defStyle) {
    private val paintInner: Paint
    private val paintCircleEmpty: Paint
    private val paintOk: Paint

    private val rect = RectF()
    private var cx = 0f
    private var cy = 0f
    private var radiusInner = 0f
    private var radiusEmpty = 0f
    // strokeWidth is set in init before any onSizeChanged call, which uses it to inset both the
    // ring and the arc.
    private var strokeWidth = 0f

    var points = 200
        set(value) {
            field = value
            invalidate()
        }
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        paintInner = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.white)
            style = Paint.Style.FILL
        }
        paintCircleEmpty = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        paintOk = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        val styles = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomGauge,
            0, 0
        )
        val strokeColorEmpty = styles.getColor(
            R.styleable.CustomGauge_gaugeStrokeColor,
            ContextCompat.getColor(context, R.color.bg2)
        )
        val strokeColorOk = styles.getColor(
            R.styleable.CustomGauge_gaugeStrokeColorOk,
            ContextCompat.getColor(context, R.color.bg2)
        )
        // Without a gaugeStrokeWidth attribute this is 10 pixels, and both ring colors fall back
        // to bg2; both stroke paints share this width so the arc covers the background ring
        // exactly.
        strokeWidth = styles.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 10f)
        styles.recycle()
        paintCircleEmpty.color = strokeColorEmpty
        paintCircleEmpty.strokeWidth = strokeWidth
        paintOk.color = strokeColorOk
        paintOk.strokeWidth = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(cx, cy, radiusInner, paintInner)
        canvas.drawCircle(cx, cy, radiusEmpty, paintCircleEmpty)
        if (points > 0 && progress > 0) {
            // The sweep starts at -90 degrees (the top) and runs clockwise: with points 200 and
            // progress 50 it is 50 / 200 * 360 = 90 degrees. The guard skips the division when
            // points is zero, and a progress above points gives a sweep beyond 360.
            canvas.drawArc(rect, -90f, (progress.toFloat()/points) * 360, false, paintOk)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cx = w / 2f
        cy = h / 2f
        // Both radii come from the width alone, so the circles fit the view when it is square.
        radiusInner = w / 2f
        radiusEmpty = w / 2f - strokeWidth / 2f
        val sw = strokeWidth / 2f
        // Insetting the arc bounds by half the stroke keeps the stroked arc inside the view and on
        // the same circle as radiusEmpty.
        rect.set(sw, sw, w - sw, h - sw)
    }

    fun setProgressMe(newProgress: Int) {
        progress = newProgress
    }
}
