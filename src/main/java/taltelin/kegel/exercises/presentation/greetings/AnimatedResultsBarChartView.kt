package taltelin.kegel.exercises.presentation.greetings

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import taltelin.kegel.exercises.R

/**
 * Draws equal-width bars, one per value, with an optional label under each. Heights are scaled to
 * the largest value and multiplied by progress, which animateBars runs from 0 to 1. Bars therefore
 * stay flat until that call, and setData only stores the lists and redraws.
 */
class AnimatedResultsBarChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.colorAccent) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private var values = listOf<Float>()
    private var labels = listOf<String>()
    private var progress = 0f
    private var animator: ValueAnimator? = null

    fun setData(values: List<Float>, labels: List<String>) {
        this.values = values
        this.labels = labels
        invalidate()
    }

    fun animateBars(duration: Long = 900L) {
        // Cancelling the previous run keeps one animator writing progress; each call restarts from
        // 0.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener { progress = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height defaults to 200 dp unless the parent's spec fixes or limits it.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((200 * resources.displayMetrics.density).toInt(), heightMeasureSpec))
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (values.isEmpty()) return
        // The floor of 1 keeps all-zero data from dividing by zero; values below 1 are then drawn
        // against 1.
        val max = values.max().coerceAtLeast(1f)
        // Each bar fills the middle 60% of its slot: width 400 with 4 values gives slots of 100
        // and a bar from 20 to 80.
        val slot = width.toFloat() / values.size
        val chartH = height - textPaint.textSize * 1.6f
        values.forEachIndexed { i, v ->
            val top = chartH - chartH * (v / max) * progress
            canvas.drawRect(slot * i + slot * 0.2f, top, slot * (i + 1) - slot * 0.2f, chartH, barPaint)
            labels.getOrNull(i)?.let { canvas.drawText(it, slot * i + slot / 2, height - textPaint.textSize * 0.3f, textPaint) }
        }
    }
}
