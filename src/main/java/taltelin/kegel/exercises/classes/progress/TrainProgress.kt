/*
 * Draws a circular progress ring as a custom View. In point mode it draws one arc segment per
 * point, and segments below the progress use the ok colour. Otherwise it draws a full background
 * circle with a continuous arc whose sweep is progress divided by points. Callers feed data
 * through setModeWithData or setProgress. updateBounds caches geometry on size or point-count
 * changes, and onDraw only reads that cache. When progress rises in point mode, a 300 ms colour
 * animation fades the newly reached segments from the empty colour to the ok colour, tracked by an
 * index range that onDraw checks first.
 */
package taltelin.kegel.exercises.classes.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import taltelin.kegel.exercises.R
import kotlin.math.max

class TrainProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var strokeWidth: Float
    private var progressValue = 0
    private var points = 1
    private var pointsMode = true
    private val paintEmpty: Paint
    private val paintOk: Paint
    private val paintCrossfade: Paint
    /**
     * Gap between neighbouring segments and length of each segment, both in degrees, set by
     * updateBounds.
     */
    private var segmentDeltaAngle = 0f
    private var segmentArcAngle = 0f
    private var crossfadeAnimator: ValueAnimator? = null
    /**
     * Half-open range from-until-to of segments drawn with paintCrossfade. With both at -1 the
     * range is empty, so no segment matches.
     */
    private var crossfadeFromIndex = -1
    private var crossfadeToIndex = -1
    // Cached geometry, recomputed in updateBounds().
    private var cachedCx = 0f
    private var cachedCy = 0f
    private var cachedRadius = 0f
    private val mRect = RectF()

    fun setProgress(value: Int) {
        // Animates only when progress increases in point mode after layout. A decrease, continuous
        // mode or zero width jumps straight to the value and drops any running fade.
        if (pointsMode && value > progressValue && width > 0) {
            startSegmentCrossfade(progressValue, value)
        } else {
            cancelSegmentCrossfade()
        }
        progressValue = value
        invalidate()
    }

    fun setModeWithData(pointsMode: Boolean, progress: Int, points: Int) {
        // Compared before assignment so segment angles are recomputed only when the count differs.
        // A mode change alone needs no new geometry.
        val pointCountChanged = (this.points != points)
        this.pointsMode = pointsMode
        this.points = points
        cancelSegmentCrossfade()
        progressValue = progress
        if (pointCountChanged) updateBounds()
        invalidate()
    }

    private fun cancelSegmentCrossfade() {
        crossfadeAnimator?.cancel()
        crossfadeAnimator = null
        crossfadeFromIndex = -1
        crossfadeToIndex = -1
    }

    private fun startSegmentCrossfade(fromIndex: Int, toIndex: Int) {
        cancelSegmentCrossfade()
        crossfadeFromIndex = fromIndex
        crossfadeToIndex = toIndex
        val fromColor = paintEmpty.color
        val toColor = paintOk.color
        // Interpolates between the ARGB values read now, so the fade keeps these start and end
        // colours even if the paints change later.
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
        animator.duration = 300
        animator.addUpdateListener { anim ->
            paintCrossfade.color = anim.animatedValue as Int
            invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            // Clearing the range hands those segments back to paintOk or paintEmpty by progress.
            // This also runs when cancel() ends the animator.
            override fun onAnimationEnd(animation: Animator) {
                crossfadeFromIndex = -1
                crossfadeToIndex = -1
                invalidate()
            }
        })
        animator.start()
        crossfadeAnimator = animator
    }

    override fun onDetachedFromWindow() {
        cancelSegmentCrossfade()
        super.onDetachedFromWindow()
    }

    fun getProgress(): Int {
        return progressValue
    }

    override fun onDraw(canvas: Canvas) {
        if (pointsMode && points > 0) {
            // Starting half a gap past twelve o'clock centres the gaps. With 4 points, the gap is
            // 22.5 and the arc is 67.5, so the first arc starts at -78.75.
            var startAngle = -90f + segmentDeltaAngle / 2
            for (i in 0 until points) {
                // Example: progress going from 2 to 4 gives the range 2 until 4, so segments 2 and
                // 3 fade while 0 and 1 stay ok.
                val paint = if (i in crossfadeFromIndex until crossfadeToIndex) {
                    paintCrossfade
                } else {
                    if (progressValue > i) paintOk else paintEmpty
                }
                canvas.drawArc(mRect, startAngle, segmentArcAngle, false, paint)
                startAngle += segmentArcAngle + segmentDeltaAngle
            }
        } else {
            canvas.drawCircle(cachedCx, cachedCy, cachedRadius, paintEmpty)
            if (points > 0) {
                // Example: progress 3 of 4 points sweeps 270 degrees clockwise from the top.
                val sweepAngle = 360f * (getProgress().toFloat() / points)
                canvas.drawArc(mRect, -90f, sweepAngle, false, paintOk)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBounds()
    }

    private fun updateBounds() {
        // Returns before layout. onSizeChanged calls this again once a real size exists.
        if (width == 0 || height == 0) return
        cachedCx = width / 2f
        cachedCy = height / 2f
        // The radius uses only the width, and the rect is inset by the stroke width on every side.
        cachedRadius = (width / 2f) - strokeWidth
        mRect.set(
            strokeWidth,
            strokeWidth,
            (width - strokeWidth),
            (height - strokeWidth)
        )
        if (points > 0) {
            // The gap is a quarter of each point's share, but at least 8 degrees. With 20 points,
            // 360/20/4 = 4.5 is raised to 8, so each arc is (360 - 160)/20 = 10 degrees.
            segmentDeltaAngle = max(360f / points / 4f, 8f)
            segmentArcAngle = (360f - segmentDeltaAngle * points) / points
        }
    }

    init {
        paintEmpty = Paint(Paint.ANTI_ALIAS_FLAG)
        paintEmpty.style = Paint.Style.STROKE
        paintEmpty.strokeCap = Paint.Cap.ROUND

        paintOk = Paint(Paint.ANTI_ALIAS_FLAG)
        paintOk.style = Paint.Style.STROKE
        paintOk.strokeCap = Paint.Cap.ROUND

        paintCrossfade = Paint(Paint.ANTI_ALIAS_FLAG)
        paintCrossfade.style = Paint.Style.STROKE
        paintCrossfade.strokeCap = Paint.Cap.ROUND

        var defaultStrokeColor = ContextCompat.getColor(context, android.R.color.darker_gray)
        var defaultFillColor = ContextCompat.getColor(context, android.R.color.darker_gray)
        val defaultStrokeWidth = 10f

        // Reads both colours and the stroke width from the CustomGauge attributes. Colours fall
        // back to darker gray and the width to 10. The same width goes to all three paints.
        val arr =
            context.obtainStyledAttributes(attrs, R.styleable.CustomGauge, 0, 0)


        defaultStrokeColor = arr.getColor(
            R.styleable.CustomGauge_gaugeStrokeColor,
            defaultStrokeColor
        )
        defaultFillColor = arr.getColor(
            R.styleable.CustomGauge_gaugeStrokeColorOk,
            defaultFillColor
        )
        strokeWidth = arr.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, defaultStrokeWidth)

        paintEmpty.color = defaultStrokeColor
        paintEmpty.strokeWidth = strokeWidth

        paintOk.color = defaultFillColor
        paintOk.strokeWidth = strokeWidth
        paintCrossfade.strokeWidth = strokeWidth

        arr.recycle()
    }
}
