/*
 * Draws a seven-day bar chart: each bar has a rounded empty track, a gradient fill sized by its
 * value against a shared maximum, and a text label under it. setData validates and stores the
 * week, then recomputes the layout and redraws. onSizeChanged also recomputes the layout, because
 * bar spacing and label positions depend on the view width. onDraw reads the cached geometry and
 * highlights the current day's bar and label. It draws a dot on that bar once its goal is met, and
 * shows a rising placeholder staircase while every value is zero.
 */
package taltelin.kegel.exercises.classes.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import kotlin.math.min

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.helpers.MUtils

class HomeStatisticsProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val paintEmpty: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val paintAccent: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val paintFilled: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val paintNoData: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        alpha = 128
    }
    private val paintTextAccent: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    private val paintTextFilled: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

    private val paintTodayMark: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val todayMarkRadiusPx: Float = MUtils.dpToPx(4).toFloat()

    private val gradientColors = intArrayOf(
        ContextCompat.getColor(context, R.color.homeProgressStartColor),
        ContextCompat.getColor(context, R.color.homeProgressEndColor)
    )
    private val gradientColorsSecond = intArrayOf(
        ContextCompat.getColor(context, R.color.homeProgressStartColorSecond),
        ContextCompat.getColor(context, R.color.homeProgressEndColorSecond)
    )

    /**
     * These seven zeros make onDraw take the no-data branch, so the placeholder staircase shows
     * until setData supplies real values.
     */
    private var statProgress = mutableListOf(0, 0, 0, 0, 0, 0, 0)
    private var statLabels = mutableListOf("", "", "", "", "", "", "")
    private var statDayCurrent = 6
    private var statMaxProgress = 4

    private var paddingX: Float = MUtils.dpToPx(16).toFloat()
    private var blockPadding: Float = 0f
    private var blockWidth: Float = MUtils.dpToPx(16).toFloat()
    private var blockHeight: Float = 0f
    /**
     * Half the bar width, so the top and bottom of each bar are fully round.
     */
    private var blockRadius: Float = blockWidth / 2

    private var textSize: Float = MUtils.dpToPx(13).toFloat()
    private val rectF = RectF()
    private val textXPositions = FloatArray(7)

    private var colorEmptyNormal: Int = ContextCompat.getColor(context, R.color.bgFrameOb)
    private var colorEmptyDone: Int = ContextCompat.getColor(context, R.color.chartBgDone)

    init {
        paintEmpty.color = colorEmptyNormal
        paintTextAccent.color = ContextCompat.getColor(context, R.color.colorAccent)
        paintTextAccent.textSize = textSize
        paintTextFilled.color = ContextCompat.getColor(context, R.color.colorAccentLight)
        paintTextFilled.textSize = textSize
        paintTodayMark.color = ContextCompat.getColor(context, R.color.colorSecond)
    }

    private fun precalculateLayout() {
        // Before the first layout, width is 0; onSizeChanged calls this again once the real size
        // is known.
        if (width == 0) return

        // Leaves one text row plus half a bar width below the bars for the labels.
        blockHeight = height - textSize - blockWidth / 2f
        // Spreads the six gaps evenly. For example, with width 360, paddingX 16 and blockWidth 16
        // (at one pixel per dp), the gap is (360 − 32 − 112) / 6 = 36. Bar 6 then spans 328..344,
        // which leaves exactly paddingX on the right.
        blockPadding = (width - paddingX * 2f - blockWidth * 7) / 6f

        // Precalculate text x positions (centered)
        for (i in 0..6) {
            val blockLeft = paddingX + (blockWidth + blockPadding) * i
            // Labels are measured with the accent paint only. Both text paints have the same size,
            // so the centering also holds for the other label color.
            val textWidth = paintTextAccent.measureText(statLabels[i])
            textXPositions[i] = blockLeft + blockWidth / 2f - textWidth / 2f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // No bar height can be scaled against a non-positive maximum, so nothing is drawn.
        if (statMaxProgress <= 0) return

        // Baseline a third of a text size above the bottom edge, inside the row reserved by
        // blockHeight.
        val textY = height - textSize / 3f

        var hasNoData = true
        for (v in statProgress) {
            if (v != 0) {
                hasNoData = false
                break
            }
        }

        // When today's goal is reached, every empty track switches to the done color, not just
        // today's.
        val todayDone = statMaxProgress > 0 && statDayCurrent in statProgress.indices && statProgress[statDayCurrent] >= statMaxProgress
        paintEmpty.color = if (todayDone) colorEmptyDone else colorEmptyNormal

        for (i in 0..6) {
            val paddingLeft = paddingX + (blockPadding + blockWidth) * i
            val paddingRight = paddingLeft + blockWidth

            rectF.set(paddingLeft, 0f, paddingRight, blockHeight)
            canvas.drawRoundRect(rectF, blockRadius, blockRadius, paintEmpty)

            if (statProgress[i] > 0) {
                // The ratio is capped at 1 so over-goal days never grow past the track. For
                // example, 3 of 4 gives 0.75, and with blockHeight 100 the fill starts at y = 25.
                val pLevelPercent = min(1f, statProgress[i].toFloat() / statMaxProgress)
                val pHeight = blockHeight - pLevelPercent * blockHeight

                val basePaint = if (i == statDayCurrent) paintAccent else paintFilled
                // The gradient runs from the fill's top to the bar's bottom, so its full color
                // range always stretches over the filled part. It is rebuilt on each draw because
                // pHeight changes per bar.
                basePaint.shader = LinearGradient(
                    0f, pHeight, 0f, blockHeight,
                    if (i == statDayCurrent) gradientColors else gradientColorsSecond,
                    null, Shader.TileMode.CLAMP
                )

                rectF.set(paddingLeft, pHeight, paddingRight, blockHeight)
                canvas.drawRoundRect(rectF, blockRadius, blockRadius, basePaint)

                // Draw today mark circle inside bar
                if (i == statDayCurrent && statProgress[i] >= statMaxProgress) {
                    val cx = paddingLeft + blockWidth / 2f
                    // Only reached when the fill is full, so pHeight is 0 and the dot sits two
                    // radii below the bar top.
                    val cy = pHeight + todayMarkRadiusPx * 2
                    canvas.drawCircle(cx, cy, todayMarkRadiusPx, paintTodayMark)
                }
            } else if (hasNoData) {
                // Placeholder bars rise by a seventh each. Bar 0 covers the bottom 1/7 of the
                // track and bar 6 covers all of it.
                val pHeight = blockHeight - (i + 1f) / 7f * blockHeight
                paintNoData.shader = LinearGradient(
                    0f, blockHeight, 0f, pHeight,
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.bgFrameOb),
                        ContextCompat.getColor(context, R.color.bg2)
                    ),
                    null, Shader.TileMode.CLAMP
                )

                rectF.set(paddingLeft, pHeight, paddingRight, blockHeight)
                canvas.drawRoundRect(rectF, blockRadius, blockRadius, paintNoData)
            }

            // Use precalculated text x position
            val textPaint = if (i == statDayCurrent) paintTextAccent else paintTextFilled
            canvas.drawText(statLabels[i], textXPositions[i], textY, textPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        precalculateLayout()
    }

    fun setData(progress: List<Int>, labels: List<String>, currentDay: Int, maxProgress: Int) {
        // Invalid input is ignored: the previous data stays and no redraw is requested.
        if (progress.size != 7 || currentDay !in 0..6 || maxProgress <= 0) return
        // Stored as copies, so later edits to the caller's lists don't change the chart until
        // setData is called again.
        statProgress = progress.toMutableList()
        statLabels = labels.toMutableList()
        statDayCurrent = currentDay
        statMaxProgress = maxProgress
        precalculateLayout()
        invalidate()
    }
}
