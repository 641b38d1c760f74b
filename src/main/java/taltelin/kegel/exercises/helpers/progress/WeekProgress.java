/*
 * Draws one week's segment of a horizontal progress row: a bar filled in proportion to progress
 * out of progressMax, with a circle at the left end. The circle uses the completed colour unless
 * the week has no progress and is not the active week. The setters only store values and never
 * invalidate, so they must run before the view draws, or the caller must request a redraw.
 */
package taltelin.kegel.exercises.helpers.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import taltelin.kegel.exercises.R;

public class WeekProgress extends View {

    public int progress = 0;
    private int progressMax = 7;
    private boolean isActiveWeek = false;
    private boolean isFirstInLine = false;
    private Paint mPaint, mPaintOk;
    private int weekBg, weekCompletedBg;

    public WeekProgress(Context context) {
        this(context, null);
    }

    public WeekProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        weekBg = ContextCompat.getColor(context, R.color.colorPrimaryLight2);
        weekCompletedBg = ContextCompat.getColor(context, R.color.colorSecond);
        mPaint = new Paint();
        mPaint.setColor(weekBg);

        mPaintOk = new Paint();
        mPaintOk.setColor(weekCompletedBg);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero maximum draws nothing, which also avoids dividing by zero when the partial fill
        // is computed.
        if (progressMax==0){
            return;
        }
        final float paddingStart = 0;
        final float paddingEnd = 0;
        // The bar's thickness equals rad (half the height) and it is centred vertically. With
        // height 20, rad is 10 and the bar runs from y 5 to y 15.
        float rad = (getHeight() - (paddingStart)) / 2;
        float cX = rad + paddingStart;
        float cY = rad + paddingStart;
        // the first week in a row starts its bar under the circle
        float startRect = isFirstInLine?rad:0;
        if (progress<=0){
            canvas.drawRect(startRect, (getHeight() - rad) / 2, getWidth() - paddingEnd, getHeight() - (getHeight() - rad) / 2, mPaint);
        }else if (progress>=progressMax){
            canvas.drawRect(startRect, (getHeight() - rad) / 2, getWidth() - paddingEnd, getHeight() - (getHeight() - rad) / 2, mPaintOk);
        } else {
            canvas.drawRect(startRect, (getHeight() - rad) / 2, getWidth() - paddingEnd, getHeight() - (getHeight() - rad) / 2, mPaint);
            // Each step gets (width − rad) / max pixels, measured after the circle. With width
            // 110, rad 10, max 7 and progress 3, sweep is about 42.9, so the fill ends near x
            // 52.9.
            float sweep = ((getWidth() - paddingEnd - rad)/(progressMax)) * progress;
            canvas.drawRect(startRect, (getHeight() - rad) / 2, rad + sweep, getHeight() - (getHeight() - rad) / 2, mPaintOk);
        }

        // The circle is drawn last so that it covers the start of the bar.
        canvas.drawCircle(cX, cY, rad, progress==0&&!isActiveWeek?mPaint:mPaintOk);

    }

    public void setProgressMax(int max) {
        progressMax = max;
    }

    public void setProgress(int p) {
        progress = p;
    }

    public void setActiveWeek(boolean isActiveWeek) {
        this.isActiveWeek = isActiveWeek;
    }
    public void setFirstInLine(boolean firstInLine) {
        this.isFirstInLine = firstInLine;
    }

}
