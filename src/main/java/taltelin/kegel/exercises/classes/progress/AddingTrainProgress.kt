/*
 * Draws a gauge as arcs on an oval: a full base arc, a progress arc, and optional evenly spaced
 * divider ticks. The CustomGauge attributes read in init set the angles, value range, colors, cap
 * and divider layout once. init also turns them into a degrees-per-unit factor and divider
 * geometry that later calls reuse. setValue converts a value to an end angle in mPoint and
 * invalidates. onDraw reads that angle, while onSizeChanged supplies the oval bounds and the
 * progress gradient.
 */
package taltelin.kegel.exercises.classes.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import taltelin.kegel.exercises.R
import kotlin.math.abs

class AddingTrainProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    companion object {
        private const val DEFAULT_LONG_POINTER_SIZE = 1
    }
    private val rect = RectF()
    private val paintBase: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val paintProgress: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val paintDivider: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private var strokeWidth = 0f
    private var startAngle = 0
    private var sweepAngle = 0
    private var startValue = 0
    private var mEndValue = 0
    private var pointSize: Int = 0
    private var pointStartColor: Int = 0
    private var pointEndColor: Int = 0
    private var isDividerDrawFirst: Boolean = false
    private var isDividerDrawLast: Boolean = false

    /**
     * Factor that setValue multiplies the value offset by; with the defaults (a 360° sweep over
     * 0..1000) it is 0.36.
     */
    private var mPointAngle: Double = 0.toDouble()
    private var mDividerSize: Int = 0
    private var mDividersCount: Int = 0
    private var mDividerStepAngle: Int = 0


    private var mValue: Int = 0
    /**
     * Absolute angle in degrees where progress ends, truncated to Int; it starts at startAngle so
     * an untouched gauge shows no progress.
     */
    private var mPoint: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomGauge, 0, 0)

        strokeWidth = typedArray.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 10f)
        val strokeColor = typedArray.getColor(R.styleable.CustomGauge_gaugeStrokeColor, ContextCompat.getColor(context, android.R.color.darker_gray))
        // Only the exact string "ROUND" gives a round cap; a missing attribute or any other text
        // gives BUTT.
        val strokeCap = when (typedArray.getString(R.styleable.CustomGauge_gaugeStrokeCap) ?: "BUTT") {
            "ROUND" -> Paint.Cap.ROUND
            else -> Paint.Cap.BUTT
        }

        startAngle = typedArray.getInt(R.styleable.CustomGauge_gaugeStartAngle, 0)
        sweepAngle = typedArray.getInt(R.styleable.CustomGauge_gaugeSweepAngle, 360)

        startValue = typedArray.getInt(R.styleable.CustomGauge_gaugeStartValue, 0)
        mEndValue = typedArray.getInt(R.styleable.CustomGauge_gaugeEndValue, 1000)

        pointSize = typedArray.getInt(R.styleable.CustomGauge_gaugePointSize, 0)
        pointStartColor = typedArray.getColor(R.styleable.CustomGauge_gaugePointStartColor, ContextCompat.getColor(context, android.R.color.white))
        pointEndColor = typedArray.getColor(R.styleable.CustomGauge_gaugePointEndColor, ContextCompat.getColor(context, android.R.color.white))

        val dividerSize = typedArray.getInt(R.styleable.CustomGauge_gaugeDividerSize, 0)

        val dividerColor = typedArray.getColor(R.styleable.CustomGauge_gaugeDividerColor, ContextCompat.getColor(context, android.R.color.white))
        val dividerStep = typedArray.getInt(R.styleable.CustomGauge_gaugeDividerStep, 0)

        isDividerDrawFirst = typedArray.getBoolean(R.styleable.CustomGauge_gaugeDividerDrawFirst, true)
        isDividerDrawLast = typedArray.getBoolean(R.styleable.CustomGauge_gaugeDividerDrawLast, true)

        paintBase.apply {
            this.strokeWidth = this@AddingTrainProgress.strokeWidth
            color = strokeColor
            this.strokeCap = strokeCap
        }

        paintProgress.apply {
            this.strokeWidth = this@AddingTrainProgress.strokeWidth
            this.strokeCap = strokeCap
        }

        paintDivider.apply {
            this.strokeWidth = this@AddingTrainProgress.strokeWidth
            color = dividerColor
            this.strokeCap = strokeCap
        }

        // degrees of arc per unit of value
        mPointAngle = abs(sweepAngle).toDouble() / (mEndValue - startValue)

        // Dividers stay off unless a positive divider size is given, because mDividerSize then
        // stays 0 and onDraw skips them. All three values use integer division: with a 360° sweep
        // over 0..1000, size 10 and step 10, each tick is 360 / (1000 / 10) = 3° wide, there are
        // 100 / 10 = 10 gaps, and ticks sit 36° apart.
        if (dividerSize > 0) {
            mDividerSize = sweepAngle / (abs(mEndValue - startValue) / dividerSize)
            mDividersCount = 100 / dividerStep
            mDividerStepAngle = sweepAngle / mDividersCount
        }

        mValue = startValue
        mPoint = startAngle

        typedArray.recycle()
    }


    @Suppress("unused")
    fun getValue(): Int = mValue

    fun setValue(value: Int) {
        mValue = value
        // The value offset times degrees-per-unit is added to startAngle; e.g. startAngle 0, range
        // 0..1000, a 360° sweep and value 500 give 0 + 500 * 0.36 = 180.
        mPoint = (startAngle + (mValue - startValue) * mPointAngle).toInt()

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawArc(rect, startAngle.toFloat(), sweepAngle.toFloat(), false, paintBase)

        if (pointSize > 0) {
            // With a fixed point size, a pointSize-degree arc is centered on mPoint, but near the
            // start it begins at mPoint so it never reaches back before startAngle. With pointSize
            // 10 and startAngle 0, mPoint 90 draws 85..95, while mPoint 3 draws 3..13.
            val pointAngle = if (mPoint > startAngle + pointSize / 2f) {
                mPoint - pointSize / 2f
            } else {
                mPoint.toFloat()
            }
            canvas.drawArc(rect, pointAngle, pointSize.toFloat(), false, paintProgress)
        } else {
            // Otherwise the arc fills from startAngle to mPoint; at the start value a 1° sliver is
            // drawn instead of a zero sweep.
            val pointSize = if (mValue == startValue) 1f else (mPoint - startAngle).toFloat()
            canvas.drawArc(rect, startAngle.toFloat(), pointSize, false, paintProgress)
        }

        if (mDividerSize > 0) {
            // Ticks are indexed 0..mDividersCount, and the flags drop index 0 or the final index.
            // With both flags set and 10 steps, 11 ticks are drawn at startAngle + 36° * i.
            var i = if (isDividerDrawFirst) 0 else 1
            val count = if (isDividerDrawLast) mDividersCount + 1 else mDividersCount
            while (i < count) {
                canvas.drawArc(rect, (startAngle + mDividerStepAngle * i).toFloat(), mDividerSize.toFloat(), false, paintDivider)
                i++
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == 0 || h == 0) return

        // The oval runs to twice the view height, so its lower half lies below the view and only
        // the upper part is visible. Insetting by the stroke width keeps the stroke from being
        // clipped at the sides and top.
        rect[strokeWidth, strokeWidth, w - strokeWidth] = h * 2 - strokeWidth

        // The gradient runs from pointEndColor at the bottom-right corner to pointStartColor at
        // the top-left, clamped beyond, and is rebuilt on each size change because it depends on w
        // and h.
        paintProgress.shader = LinearGradient(w.toFloat(), h.toFloat(), 0f, 0f, pointEndColor, pointStartColor, Shader.TileMode.CLAMP)
    }

}
