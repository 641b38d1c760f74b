/*
 * Draws a grey rounded pill with an accent bar inside that grows in equal steps, one per cycle, up
 * to and including the current cycle. The stroke and divider widths come from CustomGauge XML
 * attributes. setCyclesData sets the step count and recomputes dividerGap, and setCurrentCycleData
 * moves the bar. The gap needs both a nonzero size and a cycle count, and it is recomputed
 * whichever arrives last.
 */
package taltelin.kegel.exercises.classes.breath

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import taltelin.kegel.exercises.R

class BProgressCycles @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val mPaintBg: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#EEF2F6") // LightGrey
        alpha = 200
        style = Paint.Style.FILL
    }
    private val mPaintStepBefore: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorAccent)
        style = Paint.Style.FILL
    }

    private val bgRect = RectF()
    private val progressRect = RectF()

    private var cycles: Int = 0
    var currentCycle: Int = 0
    private var strokeWidth: Float
    private var dividerWidth: Float
    private var padding: Float
    private var radiusBg = 0.0F
    private var radiusCenter = 0.0F
    private var dividerGap = 0.0F

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CustomGauge, 0, 0).apply {
            strokeWidth = getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 8f)
            dividerWidth = getDimension(R.styleable.CustomGauge_gaugeDividerWidth, 1f)
            recycle()
        }
        // Inset of the bar from the pill edge; the default 8 px stroke gives 12 px.
        padding = strokeWidth * 1.5f
    }

    private fun recalculateGeometry() {
        if (width == 0 || height == 0) return
        // A radius of half the height makes both ends fully round.
        radiusBg = height / 2f
        radiusCenter = (height - (2 * padding)) / 2f
        bgRect.set(0f, 0f, width.toFloat(), height.toFloat())
        if (cycles > 0) {
            // Example: width 300, padding 12 and 4 cycles give a dividerGap of (300 − 24) / 4 =
            // 69.
            dividerGap = (width - (2 * padding)) / cycles
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(bgRect, radiusBg, radiusBg, mPaintBg)
        if (cycles <= 0) return

        // With the numbers above, currentCycle 1 and dividerWidth 1 give a right edge of 12 + 2 ×
        // 69 + 1 = 151.
        val progressRight = padding + (currentCycle + 1) * dividerGap + dividerWidth
        progressRect.set(padding, padding, progressRight, height - padding)
        canvas.drawRoundRect(progressRect, radiusCenter, radiusCenter, mPaintStepBefore)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        recalculateGeometry()
    }

    fun setCurrentCycleData(currentCycle: Int) {
        // Indices at or past cycles are rejected, so call setCyclesData first; with zero cycles
        // every value is dropped.
        if (currentCycle < cycles) {
            this.currentCycle = currentCycle
            invalidate()
        }
    }

    fun setCyclesData(cycles: Int) {
        this.cycles = cycles
        recalculateGeometry()
        invalidate()
    }
}
