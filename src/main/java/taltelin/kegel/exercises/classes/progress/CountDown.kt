/*
 * Draws a circular progress ring from CustomGauge attributes. In points mode the circle is split
 * into `points` arcs separated by gaps. The first `progress` arcs use the ok colour and the rest
 * use the base stroke colour. Otherwise a base circle is drawn with a single arc covering
 * progress/points of the turn. Setting progress, value or the end value triggers a redraw. The
 * value-to-angle fields are derived from the start value, end value and sweep attributes.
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

class CountDown : View {
    private var startAngle: Int = 0
    private var sweepAngle: Int = 0
    var strokeWidth: Float = 0f
    var strokeColor: Int = 0
    private var mStrokeColorOk: Int = 0
    private var mEndValue: Int = 0
    private var mValue: Int = 0
    private var mPoint: Int = 0
    private var mPointAngle: Double = 0.toDouble()
    private var startValue: Int = 0

    /**
     * In points mode this is the number of filled segments, counted from the top clockwise.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    private var mDividerSize: Int = 0
    private var mDividersCount: Int = 0
    private var mDividerStepAngle: Int = 0
    /**
     * Segment count for points mode; the filled fraction outside points mode is also divided by
     * it.
     */
    private var points: Int = 1
    private var pointsMode: Boolean = true

    private var mPaintEmpty: Paint? = null
    private var mPaintFilled: Paint? = null
    private var mPaintOk: Paint? = null
    private var mPaint: Paint? = null
    private var mRect: RectF? = null
    private var strokeCap: String? = null
    private var pointSize: Int = 0
    private var pointStartColor: Int = 0
    private var pointEndColor: Int = 0
    private var radiusLittle: Float = 0f
    private var dividerColor: Int = 0
    private var isDividerDrawFirst: Boolean = false
    private var isDividerDrawLast: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomGauge, 0, 0)

        this.strokeColor = a.getColor(R.styleable.CustomGauge_gaugeStrokeColor, ContextCompat.getColor(context, android.R.color.darker_gray))
        this.mStrokeColorOk = a.getColor(R.styleable.CustomGauge_gaugeStrokeColorOk, ContextCompat.getColor(context, android.R.color.darker_gray))
        this.strokeWidth = a.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 10f)
        this.strokeCap = a.getString(R.styleable.CustomGauge_gaugeStrokeCap)
        this.startAngle = a.getInt(R.styleable.CustomGauge_gaugeStartAngle, 0)
        this.sweepAngle = a.getInt(R.styleable.CustomGauge_gaugeSweepAngle, 360)
        // startValue is read before endValue because the endValue setter uses it to compute the
        // point angle.
        this.startValue = a.getInt(R.styleable.CustomGauge_gaugeStartValue, 0)
        this.endValue = a.getInt(R.styleable.CustomGauge_gaugeEndValue, 1000)
        this.pointSize = a.getInt(R.styleable.CustomGauge_gaugePointSize, 0)
        this.pointStartColor = a.getColor(R.styleable.CustomGauge_gaugePointStartColor, ContextCompat.getColor(context, android.R.color.white))
        this.pointEndColor = a.getColor(R.styleable.CustomGauge_gaugePointEndColor, ContextCompat.getColor(context, android.R.color.white))
        val dividerSize = a.getInt(R.styleable.CustomGauge_gaugeDividerSize, 0)
        this.radiusLittle = a.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 12f)
        this.dividerColor = a.getColor(R.styleable.CustomGauge_gaugeDividerColor, ContextCompat.getColor(context, android.R.color.white))
        val dividerStep = a.getInt(R.styleable.CustomGauge_gaugeDividerStep, 0)
        this.isDividerDrawFirst = a.getBoolean(R.styleable.CustomGauge_gaugeDividerDrawFirst, true)
        this.isDividerDrawLast = a.getBoolean(R.styleable.CustomGauge_gaugeDividerDrawLast, true)
        // Degrees per value unit. For example, sweep 360 over 0 to 1000 gives 0.36.
        this.mPointAngle = Math.abs(sweepAngle.toDouble()) / (mEndValue - startValue)
        if (dividerSize > 0) {
            // Example: sweep 360, range 1000 and divider size 10 give 360 / (1000 / 10) = 3.
            mDividerSize = (sweepAngle / (Math.abs((mEndValue - startValue).toDouble()) / dividerSize)).toInt()

            mDividersCount = 100 / dividerStep
            mDividerStepAngle = sweepAngle / mDividersCount
        }

        mPaintFilled = Paint().apply { color = mStrokeColorOk }
        mPaintEmpty = Paint().apply { color = strokeColor }

        mPaint = Paint().apply {
            color = strokeColor
            strokeWidth = this@CountDown.strokeWidth
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        mPaintOk = Paint().apply {
            color = mStrokeColorOk
            strokeWidth = this@CountDown.strokeWidth
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }


        a.recycle()
        this.init()
    }

    /**
     * Sets the starting value and point angle, and allocates the rect that onDraw reuses on every
     * frame.
     */
    private fun init() {
        mRect = RectF()
        mValue = startValue
        mPoint = startAngle
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = (width.toFloat() - (2f * 0f)) / 2f + 0f
        val y = (height.toFloat() - (2f * 0f)) / 2f + 0f
        // Radius is half the width minus the stroke width, centred on the view.
        val radius = ((width.toFloat() - (2f * 0f)) / 2f) - strokeWidth

        // Insets the arc bounds by the stroke width on each side, so the stroke stays inside the
        // view.
        mRect!!.set(strokeWidth, strokeWidth, width.toFloat() - strokeWidth, height.toFloat() - strokeWidth)
        if (pointsMode && points>0) {
            // Example with points = 5: 72 / 4 = 18 gives dl = 18 and dd = (360 - 90) / 5 = 54.
            // With points = 1: dl = 90 and dd = 270. Once points reaches 45 the 8° minimum makes
            // dd zero or less.
            val dl = Math.max((360f / points) / 4, 8f) //gap between segments - 1/4 of a segment slot, at least 8 degrees
            val dd = (360f - (points * dl)) / (points)

           var offset = dl / 2 // first segment starts half a gap past the top
            repeat(points) { i ->
                val linePaint: Paint = if (progress -1 >= i) mPaintOk!! else mPaint!!
                // Angle 0 is at three o'clock, so -90 starts at the top. Each step advances by one
                // gap plus one segment, going clockwise.
                canvas.drawArc(mRect!!, -90f + offset, dd, false, linePaint)
                offset += dl + dd
            }
        } else {
            canvas.drawCircle(x, y, radius, mPaint!!)
            // Example: progress 3 with points 4 gives 0.75, a 270° arc over the full base circle.
            val a = progress.toFloat() / points
            canvas.drawArc(mRect!!, -90f, 360f * a, false, mPaintOk!!)
        }
    }

    /**
     * Changing the end value recomputes degrees per unit. It does not move the current point until
     * value is set again.
     */
    private var endValue: Int
        get() = mEndValue
        set(endValue) {
            this.mEndValue = endValue
            mPointAngle = Math.abs(sweepAngle.toDouble()) / (mEndValue - startValue)
            invalidate()
        }

    var value: Int
        get() = mValue
        set(value) {
            mValue = value
            // Example: startAngle 0, range 0 to 1000 and sweep 360 give 0.36° per unit, so value
            // 500 sets the point to 180.
            mPoint = (startAngle + (mValue - startValue) * mPointAngle).toInt()
            invalidate()
        }
}
