/*
 * Paints a single calendar day's background with a snapshot of a daily progress view.
 * shouldDecorate matches only the one CalendarDay given to the constructor. decorate then renders
 * a DailyProgressBarDraw with the start and end values into a bitmap and sets that bitmap as the
 * day's background drawable. isSelected is handed to the progress view, so a selected day can be
 * drawn differently.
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

class HomeCalendarDecorator(private val context: Context, val dates: CalendarDay, val start:Int, val end:Int, val isSelected:Boolean = false) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return dates == day
    }

    override fun decorate(view: DayViewFacade) {
        view.setBackgroundDrawable(getDrawable(start, end))
    }

    /**
     * The start and end parameters shadow the constructor properties, and decorate passes those
     * properties in. Because the view is never attached to a window, it gets an explicit 45dp
     * square and is laid out by hand before drawing, since otherwise its bounds stay zero. The
     * bitmap is filled with colorSurface first, so that colour shows through any transparent parts
     * of the view.
     */
    fun getDrawable(start:Int, end:Int):Drawable{
        val draw = DailyProgressBarDraw(context, isSelected)
        val size = MUtils.dpToPx(45)
        draw.layoutParams = LinearLayout.LayoutParams(size, size)
        draw.setProgress(start, end)

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(ContextCompat.getColor(context, R.color.colorSurface))
        draw.layout(0, 0, draw.layoutParams.width, draw.layoutParams.height)
        draw.draw(canvas)
        return BitmapDrawable(context.resources, bitmap)
    }
}
