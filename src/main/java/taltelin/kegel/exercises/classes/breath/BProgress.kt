/*
 * Draws a four-segment breathing path (rise, top plateau, fall, bottom plateau) as a grey
 * background line, with an accent "done" line and a circular marker moving along the current
 * segment. setBDataL sets the segment proportions. recalculateGeometry, run on data or size
 * changes, turns them into five corner points and the background path. onDraw then uses step and
 * stepProcess to build the done path on every frame. Since bData starts as all ones, equal
 * segments are drawn until data arrives.
 */
package taltelin.kegel.exercises.classes.breath

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import taltelin.kegel.exercises.R

class BProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val density = Resources.getSystem().displayMetrics.density

    private fun getPx(px: Float): Float = px * density

    private val circleR = getPx(16F)
    private val circleR2 = getPx(20F)
    private val strokeWidthPx = getPx(24F)
    private val cornerRadiusPx = getPx(20F)

    private val padding = circleR2

    /**
     * Relative widths of the four segments; they are divided by their sum, so only their
     * proportions matter.
     */
    private val bData = floatArrayOf(1F, 1F, 1F, 1F)

    private val stroke: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.parseColor("#EEF2F6") // LightGrey
        alpha = 200
        strokeJoin = Paint.Join.BEVEL
        strokeCap = Paint.Cap.ROUND
        pathEffect = CornerPathEffect(cornerRadiusPx)
    }

    private val strokeDone: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx/2F
        color = ContextCompat.getColor(context, R.color.colorAccent)
        strokeJoin = Paint.Join.BEVEL
        strokeCap = Paint.Cap.ROUND
        pathEffect = CornerPathEffect(cornerRadiusPx)
    }
    private val mPaintCircle: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorAccent)
        style = Paint.Style.FILL
    }
    private val mPaintCircle2: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorAccentBreathCountdown)
        style = Paint.Style.FILL
    }

    /**
     * Corner points of the path; segment i runs from point i to point i + 1.
     */
    private val pX = FloatArray(5)
    private val pY = FloatArray(5)

    private val bgPath = Path()
    private val donePath = Path()

    var step = 0
    private var stepProcess = 0

    private fun recalculateGeometry() {
        // Returns early until the view has a size; onSizeChanged calls back here once it does. The
        // zero-sum check below avoids a division by zero.
        if (width == 0 || height == 0) return
        val availableW = width - 2 * padding
        val currentSum = bData.sum()
        if (currentSum == 0F) return

        val startX = padding
        val topY = padding
        val bottomY = height - padding

        pX[0] = startX; pY[0] = bottomY
        // Example with width 400, padding 40 and bData 4,0,4,2 (sum 10): availableW is 320, so pX
        // becomes 40, 168, 168, 296, 360.
        pX[1] = pX[0] + (availableW * bData[0]) / currentSum; pY[1] = topY
        pX[2] = pX[1] + (availableW * bData[1]) / currentSum; pY[2] = topY
        pX[3] = pX[2] + (availableW * bData[2]) / currentSum; pY[3] = bottomY
        pX[4] = pX[3] + (availableW * bData[3]) / currentSum; pY[4] = bottomY

        bgPath.reset()
        bgPath.moveTo(pX[0], pY[0])
        bgPath.lineTo(pX[1], pY[1])
        // Only draw p2 line if it has data
        if (bData[1] > 0) bgPath.lineTo(pX[2], pY[2])
        bgPath.lineTo(pX[3], pY[3])
        bgPath.lineTo(pX[4], pY[4])
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bData.sum() <= 0) return
        // step selects segment 0..3, and pX[step + 1] is read below, so 4 or more would index past
        // the five points.
        if (step < 0 || step >= 4) return

        // Always draw the background path first (constant)
        canvas.drawPath(bgPath, stroke)

        // stepProcess is a percentage of the current segment. With the points above, step 2 at 50
        // puts the marker at x = 168 + (296 − 168) × 0.5 = 232, halfway down the fall.
        val fraction = stepProcess / 100f
        val indicatorX = pX[step] + (pX[step + 1] - pX[step]) * fraction
        val indicatorY = pY[step] + (pY[step + 1] - pY[step]) * fraction

        donePath.reset()
        donePath.moveTo(pX[0], pY[0])

        // The done path retraces every finished corner from p0 and then ends at the marker, so it
        // always covers the background from its start.
        when (step) {
            0 -> {
                donePath.lineTo(indicatorX, indicatorY)
            }
            1 -> {
                donePath.lineTo(pX[1], pY[1])
                donePath.lineTo(indicatorX, indicatorY)
            }
            2 -> {
                donePath.lineTo(pX[1], pY[1])
                if (bData[1] > 0) donePath.lineTo(pX[2], pY[2])
                donePath.lineTo(indicatorX, indicatorY)
            }
            3 -> {
                donePath.lineTo(pX[1], pY[1])
                if (bData[1] > 0) donePath.lineTo(pX[2], pY[2])
                donePath.lineTo(pX[3], pY[3])
                donePath.lineTo(indicatorX, indicatorY)
            }
        }

        // Draw the 'done' path
        canvas.drawPath(donePath, strokeDone)
        // Draw the indicator
        canvas.drawCircle(indicatorX, indicatorY, circleR2, mPaintCircle2)
        // The smaller accent circle over the larger one leaves a ring of circleR2 − circleR, which
        // is 4 dp wide.
        canvas.drawCircle(indicatorX, indicatorY, circleR, mPaintCircle)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        recalculateGeometry()
    }

    fun setBDataL(list: List<Float>) {
        // Lists with fewer than four values are ignored entirely; entries past the fourth are
        // never read.
        if (list.size >= 4) {
            for (i in 0 until 4) {
                bData[i] = list[i]
            }
            recalculateGeometry()
            invalidate()
        }
    }

    fun stepProgress(progress: Int) {
        // Out-of-range values are dropped. step is a plain public var that triggers no redraw by
        // itself, so set it before calling this or setBDataL.
        if (progress < 0 || progress > 100) return
        this.stepProcess = progress
        invalidate()
    }
}
