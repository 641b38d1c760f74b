/*
 * Paints feedback beneath a list row while ItemTouchHelper slides it sideways. Density, the white
 * fill, the cover paint and the label paint are set up once and reused every frame. Each frame
 * paints the uncovered strip and lets the superclass shift the row. It then draws either a
 * fading-in icon near the start edge or, once the strip reaches three quarters of the width, the
 * delete label.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toRect
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import taltelin.kegel.exercises.R

/**
 * Swipe either way on a list row: paints the swipe background, the delete icon and, past 75% of
 * the width, the delete label. The list's screen says what a swipe does in onSwiped.
 */
abstract class SwipeToDeleteCallback(private val context: Context) :
    ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    ) {
    private val dp = context.resources.displayMetrics.density
    private val deleteIcon =
        ContextCompat.getDrawable(context, R.drawable.ic_baseline_delete_sweep_24)?.mutate()
    private val background = ColorDrawable(ContextCompat.getColor(context, android.R.color.white))
    private val contentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.red)
        // 18 scaled pixels, so the label follows the user's font size setting.
        textSize = context.resources.displayMetrics.scaledDensity * 18f
        isFakeBoldText = true
        textAlign = Paint.Align.CENTER
    }

    init {
        contentPaint.color = background.color
        deleteIcon?.colorFilter = PorterDuffColorFilter(labelPaint.color, PorterDuff.Mode.SRC_IN)
    }

    override fun isLongPressDragEnabled() = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (dX == 0f) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        val itemView = viewHolder.itemView
        val right = itemView.layoutDirection == View.LAYOUT_DIRECTION_LTR
        // The strip grows only from the start edge. In left-to-right layout a leftward dX clamps
        // to 0 and paints nothing; in right-to-left layout a rightward dX does.
        val  backgroundDX = if (right) max(dX, 0f) else min(dX, 0f)
        background.setBounds(
            if (right) itemView.left else itemView.right + backgroundDX.roundToInt(),
            itemView.top,
            if (right) itemView.left + backgroundDX.roundToInt() else itemView.right,
            itemView.bottom,
        )
        background.draw(c)
        // The cover is fully opaque at half the row width. For example, a 1000 px row swiped 250
        // px gives 255 × 0.5 = 127.5, rounded to 128.
        contentPaint.alpha = (255 * (backgroundDX.absoluteValue/ itemView.width * 2)).roundToInt().coerceIn(0,255)
        c.drawRect(
            if (right) itemView.left.toFloat() else itemView.right + backgroundDX,
            itemView.top.toFloat(),
            if (right) itemView.left + backgroundDX else itemView.right.toFloat(),
            itemView.bottom.toFloat(),
            contentPaint,
        )
        // Called after the strip is painted, so the shifted row draws over it; the icon and label
        // follow and end up on top.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val swipedOpenEnough = backgroundDX.absoluteValue >= itemView.width * 0.75f

        if(!swipedOpenEnough){
            val swipeProgress =
                (backgroundDX.absoluteValue / (itemView.width * 0.2f)).coerceIn(0f, 1f)
            val iconSize = 24f * dp
            val iconTop = itemView.top + (itemView.height - iconSize) / 2f
            deleteIcon?.apply {
                bounds = RectF(
                    if (right) itemView.left + 16 * dp else itemView.right - 16 * dp - iconSize,
                    iconTop,
                    if (right) itemView.left + 16 * dp + iconSize else itemView.right - 16 * dp,
                    iconTop + iconSize,
                ).toRect()
                this.alpha = swipeProgress.pow(2).times(255).roundToInt().coerceIn(0,255)
                draw(c)
            }
        } else {
            c.drawText(
                context.getString(R.string.delete),
                itemView.left + itemView.width / 2f,
                itemView.top + itemView.height / 2f + (labelPaint.textSize / 3f),
                labelPaint,
            )
        }
    }
}
