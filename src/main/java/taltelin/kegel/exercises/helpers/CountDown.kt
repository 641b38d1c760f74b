/*
 * Draws a circular progress gauge: a track circle, an optional ring of dots, and an arc that grows
 * clockwise from the top by progress divided by points. The constructor reads its settings from
 * the CustomGauge styled attributes, derives angle factors from the sweep and value range, and
 * builds the paints before init() resets the current value. Colours and widths are copied into the
 * paints once, so later changes to those fields do not alter drawing.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import taltelin.kegel.exercises.R
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class CountDown : View {

    var strokeColor = 0
    private var mStrokeColorOk = 0
    var strokeWidth = 0f
    private var strokeCap: String? = null
    private var startAngle = 0
    private var sweepAngle = 0
    private var startValue = 0
    private var pointSize = 0
    private var pointStartColor = 0
    private var pointEndColor = 0
    private var dividerColor = 0
    private var isDividerDrawFirst = false
    private var isDividerDrawLast = false
    /**
     * Assigning progress does not call invalidate(); the caller must trigger the redraw.
     */
    var progress = 0


    private var pointsMode = false
    private var points = 200
    private val pointsList: List<Int> = ArrayList()
    private var radiusLittle = 0f


    private var mValue = 0
    private var mPoint = 0
    private var mPointAngle = 0.0
    private var mDividerSize = 0
    private var mDividersCount = 0
    private var mDividerStepAngle = 0
    private lateinit var mRect: RectF
    private lateinit var mPaintFilled: Paint
    private lateinit var mPaintEmpty: Paint
    private lateinit var mPaintCircleEmpty: Paint
    private lateinit var mPaint: Paint
    private lateinit var mPaintOk: Paint
    private var mEndValue = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.CustomGauge, 0, 0
        )

        strokeColor = a.getColor(
            R.styleable.CustomGauge_gaugeStrokeColor,
            ContextCompat.getColor(context, android.R.color.darker_gray)
        )
        mStrokeColorOk = a.getColor(
            R.styleable.CustomGauge_gaugeStrokeColorOk,
            ContextCompat.getColor(context, android.R.color.darker_gray)
        )
        strokeWidth =
            a.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 10.0f)
        strokeCap = a.getString(R.styleable.CustomGauge_gaugeStrokeCap)
        startAngle = a.getInt(R.styleable.CustomGauge_gaugeStartAngle, 0)
        sweepAngle = a.getInt(R.styleable.CustomGauge_gaugeSweepAngle, 360)
        startValue = a.getInt(R.styleable.CustomGauge_gaugeStartValue, 0)
        // This assignment goes through the endValue setter, which already uses sweepAngle and
        // startValue, so those two must be read first; the setter also calls invalidate() during
        // construction.
        endValue = a.getInt(R.styleable.CustomGauge_gaugeEndValue, 1000)
        pointSize = a.getInt(R.styleable.CustomGauge_gaugePointSize, 0)
        pointStartColor = a.getColor(
            R.styleable.CustomGauge_gaugePointStartColor,
            ContextCompat.getColor(context, android.R.color.white)
        )
        pointEndColor = a.getColor(
            R.styleable.CustomGauge_gaugePointEndColor,
            ContextCompat.getColor(context, android.R.color.white)
        )
        val dividerSize = a.getInt(R.styleable.CustomGauge_gaugeDividerSize, 0)
        // This reads the same gaugeStrokeWidth attribute as strokeWidth and differs only in its
        // default of 12, so when the attribute is set, the dot radius equals the stroke width.
        radiusLittle = a.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 12.0f)
        dividerColor = a.getColor(
            R.styleable.CustomGauge_gaugeDividerColor,
            ContextCompat.getColor(context, android.R.color.white)
        )
        val dividerStep = a.getInt(R.styleable.CustomGauge_gaugeDividerStep, 0)
        isDividerDrawFirst =
            a.getBoolean(R.styleable.CustomGauge_gaugeDividerDrawFirst, true)
        isDividerDrawLast =
            a.getBoolean(R.styleable.CustomGauge_gaugeDividerDrawLast, true)
        // Degrees per value unit: with the defaults of 360 and a 0 to 1000 range this is 0.36.
        // Because the division is in Double, an empty range gives infinity rather than an
        // exception.
        mPointAngle = abs(sweepAngle).toDouble() / (endValue - startValue)

        // Calculate dividers
        if (dividerSize > 0) {
            // Integer maths: with sweep 360, range 1000 and dividerSize 100, a divider spans 360 /
            // 10 = 36 degrees, and a dividerStep of 10 gives 10 dividers 36 degrees apart. A
            // positive dividerSize needs a non-zero dividerStep and a size no larger than the
            // range, or a division by zero throws.
            mDividerSize = sweepAngle / (abs(endValue - startValue) / dividerSize)
            mDividersCount = 100 / dividerStep
            mDividerStepAngle = sweepAngle / mDividersCount
        }
        mPaintFilled = Paint().apply { color = mStrokeColorOk }
        mPaintEmpty = Paint().apply { color = strokeColor }
        mPaintCircleEmpty = Paint().apply {
            color = strokeColor
            // Inside apply, the bare name would be the Paint's own strokeWidth, so the label
            // reaches the view's value.
            strokeWidth = this@CountDown.strokeWidth
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
        mPaint = Paint().apply {
            color = strokeColor
            strokeWidth = this@CountDown.strokeWidth
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
        mPaintOk = Paint().apply {
            color = mStrokeColorOk
            strokeWidth = this@CountDown.strokeWidth
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        a.recycle()
        init()
    }

    private var endValue: Int
        get() {
            return mEndValue
        }
        set(value) {
            mEndValue = value
            mPointAngle = abs(sweepAngle).toDouble() / (mEndValue - startValue)
            invalidate()
        }

    var value: Int
        get() {
            return mValue
        }
        set(value) {
            mValue = value
            // Example: startAngle 0, startValue 0 and 0.36 degrees per unit turn a value of 500
            // into a point angle of 180.
            mPoint = (startAngle + (value - startValue) * mPointAngle).toInt()
            invalidate()
        }

    private fun init() {
        mRect = RectF()
        mValue = startValue
        mPoint = startAngle
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val textHeight: Float = 0.0f
        val xCenter = textHeight + (width - textHeight) / 2f
        val yCenter = textHeight + (height - textHeight) / 2f
        val radius: Float = (width - textHeight) / 2f - strokeWidth
        // The indexed assignment calls RectF.set(left, top, right, bottom) and insets the arc
        // bounds by strokeWidth; they match the circle of radius half the width minus strokeWidth
        // only when the view is square.
        mRect[strokeWidth, strokeWidth, width - strokeWidth] = height - strokeWidth
        canvas.drawCircle(xCenter, yCenter, radius, mPaintCircleEmpty)
        if (pointsMode) {
            val b = 2 * Math.PI / points
            for (i in pointsList.indices) {
                val a = b * pointsList[i]
                val x = (xCenter - radius * cos(a + Math.PI / 2)).toFloat()
                val y = (yCenter - radius * sin(a + Math.PI / 2)).toFloat()
                // Dots at or past progress are drawn empty, except the first entry, which is
                // always filled.
                if (pointsList[i] >= progress && i != 0) {
                    canvas.drawCircle(x, y, radiusLittle, mPaintEmpty)
                } else {
                    canvas.drawCircle(x, y, radiusLittle, mPaintFilled)
                }
            }
        }

        // Example: progress 50 of 200 points gives 0.25, a 90 degree arc that starts at 12
        // o'clock.
        val per = progress.toFloat() / points

        canvas.drawArc(mRect, -90f, 360 * per, false, mPaintOk)
    }
}
