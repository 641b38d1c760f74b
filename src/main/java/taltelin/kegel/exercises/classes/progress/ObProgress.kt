/*
 * Draws a horizontal three-stage stepper: three thin rounded bars joined by two circles, all on
 * one centerline. The phase numbers the elements left to right: 1, 3 and 5 are bars and 2 and 4
 * are circles. Elements before the current phase are drawn in the accent color. When the phase is
 * a bar, that bar is partly filled by step percent. onSizeChanged lays out the bar rectangles
 * once, and setProgress stores the phase and step and redraws.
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

class ObProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paintBg = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.bg2)
        style = Paint.Style.FILL
    }
    private val paintOk = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorAccent)
        style = Paint.Style.FILL
    }
    private val r = MUtils.dpToPx(8).toFloat()
    private var rectWidth: Float = 0f
    private var x0: Float = 0f
    private var x1: Float = 0f

    /**
     * Defaults show the third bar 80% filled, with both earlier bars and circles complete.
     */
    private var phase: Int = 5
    private var step: Int = 80

    private val bgRect1: RectF = RectF()
    private val bgRect3: RectF = RectF()
    private val bgRect5: RectF = RectF()
    private val progressRect: RectF = RectF()

    /**
     * Bars turn solid only once the phase has passed them, since the current bar gets a partial
     * fill instead. Circles turn solid as soon as they are reached. Bar 5 is never solid.
     */
    private fun getPaintForPhase(drawPhase: Int): Paint {
        return when (drawPhase) {
            1 -> if (phase > 1) paintOk else paintBg
            2 -> if (phase >= 2) paintOk else paintBg
            3 -> if (phase > 3) paintOk else paintBg
            4 -> if (phase >= 4) paintOk else paintBg
            else -> paintBg
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Step is read as a percentage of one bar's width; 50 fills half the current bar.
        val stepProgress = step / 100f

        // Draw first rectangle
        canvas.drawRoundRect(bgRect1, r, r, getPaintForPhase(1))

        // Draw progress for 1st field
        if (phase == 1) {
            progressRect.apply {
                left = 0f
                right = rectWidth * stepProgress
            }
            canvas.drawRoundRect(progressRect, r, r, paintOk)
        }

        // Draw first circle
        canvas.drawCircle(rectWidth + 2 * r, r, r, getPaintForPhase(2))

        // Draw second rectangle
        canvas.drawRoundRect(bgRect3, r, r, getPaintForPhase(3))

        // Draw progress for 2nd field
        if (phase == 3) {
            progressRect.apply {
                left = x0
                right = x0 + rectWidth * stepProgress
            }
            canvas.drawRoundRect(progressRect, r, r, paintOk)
        }

        // Draw second circle
        canvas.drawCircle(x0 + rectWidth + 2 * r, r, r, getPaintForPhase(4))

        // Draw third rectangle
        canvas.drawRoundRect(bgRect5, r, r, paintBg)

        // Draw progress for 3rd field
        if (phase == 5) {
            progressRect.apply {
                left = x1
                right = x1 + rectWidth * stepProgress
            }
            canvas.drawRoundRect(progressRect, r, r, paintOk)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == 0 || h == 0) return

        // Recalculate rect coordinates and update RectF objects
        rectWidth = (w - 8f * r) / 3f
        x0 = 4 * r + rectWidth
        x1 = x0 + rectWidth + 4 * r

        // Bars are r thick and centered on y = r, the circles' center, so the view needs a height
        // of at least 2r to show the circles whole.
        val top = r / 2
        val bottom = top + r

        bgRect1.set(0f, top.toFloat(), rectWidth, bottom.toFloat())
        bgRect3.set(x0, top.toFloat(), x0 + rectWidth, bottom.toFloat())
        bgRect5.set(x1, top.toFloat(), x1 + rectWidth, bottom.toFloat())

        // Initialize progress rect vertical bounds
        progressRect.top = top.toFloat()
        progressRect.bottom = bottom.toFloat()
    }

    /**
     * Values are stored without checks. A phase of 0 leaves everything in the background color,
     * and a phase other than 1, 3 or 5 draws no partial fill.
     */
    fun setProgress(phase: Int, step: Int) {
        this.phase = phase
        this.step = step
        invalidate()
    }
}
