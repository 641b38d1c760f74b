/*
 * Draws a full ring split into one arc per StrengthLevel entry, with a 12° gap after each arc,
 * fills the arcs according to secondsHeld and can draw a radial tick for previousResult. The
 * centre, radius, bounding rect and per-tier angles are computed in updateBounds on each size
 * change and cached, so onDraw draws nothing until a nonzero size has arrived. setSeconds and
 * setPreviousResult clamp negatives to 0 and redraw only when the value changes. Colors and stroke
 * width come from the CustomGauge styled attributes, with resource defaults.
 */
package taltelin.kegel.exercises.presentation.strength

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.strength.StrengthLevel
import kotlin.math.cos
import kotlin.math.sin

/**
 * Ring aus einem Segment je Stärke-Stufe ([StrengthLevel]), getrennt durch kleine Lücken.
 *
 * - Die Segmentbreite ist proportional zur Sekundenspanne der Stufe.
 * - [secondsHeld] füllt die Segmente mit [paintOk].
 * - [previousResult] wird als kurzer Querstrich am Ring markiert.
 */
class StrengthProgressRing @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paintEmpty = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val paintOk = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    /** Marker für das letzte Ergebnis. */
    private val paintPrev = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.Body2Always)
    }

    private val mRect = RectF()

    /**
     * Assigned once in init from gaugeStrokeWidth, defaulting to 12dp (density × 12); the arc
     * inset, the ring radius and the marker size all derive from it.
     */
    private var strokeWidth: Float

    /** Lichte Lücke zwischen den Stufen-Segmenten. Ring ist voll (360°), kein Rest-Sweep. */
    private val segmentGapAngle = 12f

    /** Gehaltene Sekunden, bestimmt die Füllung der Segmente. */
    private var secondsHeld: Int = 0

    /** Letztes Ergebnis in Sekunden — 0 = kein Marker. */
    private var previousResult: Int = 0

    /**
     * The span secondsStart..secondsEnd maps held seconds to a fraction of sweepAngle.
     */
    private data class TierGeometry(
        val secondsStart: Int,
        val secondsEnd: Int,
        /** Bogen-Beginn in Grad (Canvas-Winkel, 0 = 3 Uhr, im Uhrzeigersinn). */
        val startAngle: Float,
        /** Bogen-Breite in Grad ohne die Lücke zur nächsten Stufe. */
        val sweepAngle: Float
    )

    /**
     * Stays empty until the first nonzero size, and onDraw and drawPreviousResultMark return early
     * while it is empty.
     */
    private var tierGeometries: List<TierGeometry> = emptyList()
    private var cachedRingRadius = 0f
    private var cachedCx = 0f
    private var cachedCy = 0f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CustomGauge, 0, 0).apply {
            paintEmpty.color = getColor(
                R.styleable.CustomGauge_gaugeStrokeColor,
                ContextCompat.getColor(context, R.color.colorAccentLight)
            )
            paintOk.color = getColor(
                R.styleable.CustomGauge_gaugeStrokeColorOk,
                ContextCompat.getColor(context, R.color.colorAccent)
            )
            strokeWidth = getDimension(
                R.styleable.CustomGauge_gaugeStrokeWidth,
                this@StrengthProgressRing.resources.displayMetrics.density * 12f
            )
            paintEmpty.strokeWidth = strokeWidth
            paintOk.strokeWidth = strokeWidth
            // The marker stroke is 70% as thick as the ring stroke.
            paintPrev.strokeWidth = strokeWidth * 0.7f
            recycle()
        }
    }

    fun setSeconds(value: Int) {
        // A value equal to the current one skips invalidate, so repeated updates cost no redraw.
        val clamped = value.coerceAtLeast(0)
        if (clamped != secondsHeld) {
            secondsHeld = clamped
            invalidate()
        }
    }

    fun setPreviousResult(value: Int) {
        val clamped = value.coerceAtLeast(0)
        if (clamped != previousResult) {
            previousResult = clamped
            invalidate()
        }
    }

    /** Stufen-Geometrie: Breite je Stufe nach ihrer Sekundenspanne, mit kleinen Lücken dazwischen. */
    private fun buildTierGeometries(): List<TierGeometry> {
        val tiers = StrengthLevel.entries
        val segments = tiers.size
        if (segments == 0) return emptyList()
        val minsList = tiers.map { it.minSeconds }
        // Tier i is as wide as the distance to the next tier's minSeconds, at least 1; the last
        // tier has no upper bound and copies the previous width, and a lone tier gets 1. Example:
        // mins 0, 10, 30 give widths 10, 20, 20 with a total of 50.
        val perSegWidth = IntArray(segments) { i ->
            when {
                i < segments - 1 -> (minsList[i + 1] - minsList[i]).coerceAtLeast(1)
                segments >= 2 -> (minsList[i] - minsList[i - 1]).coerceAtLeast(1) //letzte = wie vorletzte
                else -> 1
            }
        }
        val totalWidth = perSegWidth.sum().toFloat()
        // Every tier also owns one gap, so sweeps plus gaps add up to exactly 360°; with 3 tiers
        // that leaves 324°, giving sweeps of 64.8°, 129.6° and 129.6° for the example widths.
        val sweepForTiers = 360f - segmentGapAngle * segments
        // Beginn oben (12 Uhr), im Uhrzeigersinn
        var angleCursor = -90f + segmentGapAngle / 2f
        // The cursor starts at -84° (12 o'clock plus half a gap) and advances by sweep plus gap
        // each time. In the example the arcs start at -84°, -7.2° and 134.4°, and the last gap
        // ends at 276°, one full turn.
        return List(segments) { i ->
            val sweep = perSegWidth[i] / totalWidth * sweepForTiers
            TierGeometry(
                secondsStart = minsList[i],
                secondsEnd = minsList[i] + perSegWidth[i],
                startAngle = angleCursor,
                sweepAngle = sweep
            ).also { angleCursor += sweep + segmentGapAngle }
        }
    }

    /**
     * Marker per Rand-Linie exakt am Ring (überdeckt die Segmente in Body2
     * statt sie zu verdrängen), Position entlang des Stufen-Segments
     * proportional innerhalb.
     */
    private fun drawPreviousResultMark(canvas: Canvas) {
        if (tierGeometries.isEmpty()) return
        // StrengthLevel.of picks the tier, and getOrNull skips drawing if its ordinal has no
        // geometry.
        val level = StrengthLevel.of(previousResult)
        val tier = tierGeometries.getOrNull(level.ordinal) ?: return
        val tierRange = tier.secondsEnd - tier.secondsStart
        // The clamp pins results past a tier's end to the arc end, which matters for the last
        // tier's assumed end. Example: tier 10..30 starting at -7.2° with a 129.6° sweep and a
        // result of 20 gives fraction 0.5 and a tick at 57.6°.
        val fraction = if (tierRange > 0) {
            ((previousResult - tier.secondsStart).toFloat() / tierRange).coerceIn(0f, 1f)
        } else 0f
        val markerAngle = tier.startAngle + fraction * tier.sweepAngle
        val rad = Math.toRadians(markerAngle.toDouble())
        val cosA = cos(rad).toFloat()
        val sinA = sin(rad).toFloat()
        // The tick is 1.3 strokes long and centred on the ring radius, so it reaches 0.15 strokes
        // past each edge of the arc stroke.
        val markerLen = strokeWidth * 1.3f
        val rInner = cachedRingRadius - markerLen / 2f
        val rOuter = cachedRingRadius + markerLen / 2f
        canvas.drawLine(
            cachedCx + rInner * cosA, cachedCy + rInner * sinA,
            cachedCx + rOuter * cosA, cachedCy + rOuter * sinA,
            paintPrev
        )
    }

    private fun updateBounds(w: Int, h: Int) {
        // A zero dimension leaves the earlier cached values and geometry unchanged.
        if (w == 0 || h == 0) return
        cachedCx = w.toFloat() / 2f
        cachedCy = h.toFloat() / 2f
        // Equals mRect's horizontal half-width, so the tick centre lies where the arc stroke is
        // centred horizontally.
        cachedRingRadius = cachedCx - strokeWidth
        mRect.set(
            strokeWidth,
            strokeWidth,
            w.toFloat() - strokeWidth,
            h.toFloat() - strokeWidth
        )
        // The tier angles do not depend on size, but building them here ensures they exist before
        // the first draw.
        tierGeometries = buildTierGeometries()
    }

    override fun onDraw(canvas: Canvas) {
        if (tierGeometries.isEmpty() || width <= 0 || height <= 0) return
        // Each tier first draws its whole arc in the empty color, then overlays the filled part.
        tierGeometries.forEach { tier ->
            canvas.drawArc(
                mRect, tier.startAngle, tier.sweepAngle,
                false, paintEmpty
            )
            val tierRange = tier.secondsEnd - tier.secondsStart
            // Tiers whose start is at or above secondsHeld stay empty, and earlier tiers clamp to
            // a full fill. Example: 20 seconds over tiers 0–10 and 10–30 fills the first arc fully
            // and the second by 0.5, that is 64.8°.
            if (tierRange > 0 && secondsHeld > tier.secondsStart) {
                val fraction = ((secondsHeld - tier.secondsStart).toFloat() / tierRange)
                    .coerceIn(0f, 1f)
                val sweep = fraction * tier.sweepAngle
                if (sweep > 0f) {
                    canvas.drawArc(
                        mRect, tier.startAngle, sweep,
                        false, paintOk
                    )
                }
            }
        }
        // A previousResult of 0 means no marker is drawn.
        if (previousResult > 0) drawPreviousResultMark(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBounds(w, h)
    }
}
