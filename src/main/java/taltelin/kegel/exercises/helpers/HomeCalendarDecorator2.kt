/*
 * Renders square progress images into bitmaps for calendar days. The constructor pre-builds one
 * drawable per step through getDrawable, and shouldDecorate picks only days present in dates.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.helpers.progress.DailyProgressBarDraw

class HomeCalendarDecorator2(private val context: Context, val dates: List<CalendarDay>, val types: HashMap<CalendarDay, Int>, val max: Int, val isSelected: Boolean = false) : DayViewDecorator {
    /**
     * Index i holds progress i of max; for example, max 3 gives four entries, 0/3 through 3/3, and
     * a negative max leaves the list empty.
     */
    val drawables = mutableListOf<Drawable>()
    init {
        // One pre-rendered progress drawable for every step from 0 to max
        if(max >= 0) for (i in 0..max) drawables.add(getDrawable(i, max))
    }
    override fun shouldDecorate(day: CalendarDay): Boolean {
        // Linear search over dates, matched by CalendarDay equality.
        return dates.contains(day)
    }
    override fun decorate(view: DayViewFacade) {
    }

    fun getDrawable(start: Int, end: Int): Drawable{
        val draw = DailyProgressBarDraw(context, isSelected)
        val dpToPx = MUtils.dpToPx(45)
        draw.layoutParams = LinearLayout.LayoutParams(dpToPx, dpToPx)
        draw.setProgress(start, end)
        val bitmap = Bitmap.createBitmap(dpToPx, dpToPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The surface colour is painted first so the progress drawing sits on an opaque
        // background.
        canvas.drawColor(ContextCompat.getColor(context, R.color.colorSurface))
        // The view is never attached to a window, so it is laid out by hand to the 45dp square
        // before drawing.
        draw.layout(0, 0, draw.layoutParams.width, draw.layoutParams.height)
        draw.draw(canvas)

        return BitmapDrawable(context.resources, bitmap)
    }

}
