/*
 * Draws a small circular progress indicator. It has a background ring in one stroke paint, a
 * completed arc swept clockwise from the top in another, and small dots marking the segment
 * boundaries. Once completed reaches total, it draws the check-mark drawable instead of the ring.
 * Callers push counts through setProgress or setProgressDay, which store them and invalidate so
 * that onDraw repaints.
 */
package taltelin.kegel.exercises.helpers.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import taltelin.kegel.exercises.R;
import taltelin.kegel.exercises.helpers.MUtils;

public class DailyProgressBarSmall extends View {

    private float strokeWidth;
    private RectF mRect;
    private Paint mPaint;
    private Paint mPaintOk;
    private Paint mPaintWhite;
    private Drawable mCustomImage;
    private Paint mPaintBg;
    /**
     * These defaults make the view show a one-third arc until a setter is called.
     */
    private int total = 3;
    private int completed = 1;
    private boolean isDay = false;
    private int weekBg, weekCompletedBg;

    public DailyProgressBarSmall(Context context) {
        super(context);
        weekBg = ContextCompat.getColor(context, R.color.colorPrimaryLight2);
        weekCompletedBg = ContextCompat.getColor(context, R.color.white);
        mPaint = new Paint();
        mPaint.setColor(weekBg);
        strokeWidth = MUtils.dpToPx(2);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaintOk = new Paint();
        mPaintOk.setColor(weekCompletedBg);
        mPaintOk.setStrokeWidth(strokeWidth);
        mPaintOk.setAntiAlias(true);
        mPaintOk.setStyle(Paint.Style.STROKE);

        mPaintWhite = new Paint();
        mPaintWhite.setColor(ContextCompat.getColor(context, R.color.colorSurface));
        mPaintBg = new Paint();
        mPaintBg.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

        mRect = new RectF();

        mCustomImage = AppCompatResources.getDrawable(context, R.drawable.ic_check_w);
    }

    public DailyProgressBarSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        weekBg = ContextCompat.getColor(context, R.color.colorPrimaryLight2);
        weekCompletedBg = ContextCompat.getColor(context, R.color.white);
        mPaint = new Paint();
        mPaint.setColor(weekBg);
        strokeWidth = MUtils.dpToPx(2);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaintOk = new Paint();
        mPaintOk.setColor(weekCompletedBg);
        mPaintOk.setStrokeWidth(strokeWidth);
        mPaintOk.setAntiAlias(true);
        mPaintOk.setStyle(Paint.Style.STROKE);

        mPaintWhite = new Paint();
        mPaintWhite.setColor(ContextCompat.getColor(context, R.color.colorSurface));
        mPaintBg = new Paint();
        mPaintBg.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

        mRect = new RectF();

        mCustomImage = AppCompatResources.getDrawable(context, R.drawable.ic_check_w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The inset equals the stroke width, which keeps the stroked ring inside the view bounds.
        // The circle's centre is derived from the height alone, so with height 40px and a 4px
        // stroke, rad is 16 and the centre is at (20, 20).
        final float inset = strokeWidth / 1f;
        float rad = (getHeight() - (inset * 2)) / 2f;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (completed >= total) {
            // fully completed: show the check mark instead of the ring
            int inset0 = MUtils.dpToPx(4);
            mCustomImage.setBounds(inset0, inset0, getWidth() - inset0, getHeight() - inset0);
            mCustomImage.draw(canvas);
        } else {
            canvas.drawCircle(rad + inset, rad + inset, rad, mPaint);
            // The sweep is a fraction of a full turn. For example, completed 1 of total 3 gives
            // 1/3, so the arc spans 120 degrees starting at -90, which is the top of the circle.
            float sweep = (float) completed / (float) total;
            canvas.drawArc(mRect, -90, 360 * sweep, false, mPaintOk);
            if (total > 1) {
                // dots on the ring marking the boundaries between segments
                double step = Math.PI * 2 / total;
                double curAngle = 0;
                for (int i = 0; i < total; i++) {
                    // The π/2 offset puts the first dot at the top (cos 0 = 1 gives y = centre −
                    // rad). Increasing angles then move right and down, so the dots follow the
                    // same clockwise direction as the arc. The dot colour depends on whether day
                    // mode was set.
                    canvas.drawCircle((float) ((rad + inset) - rad * Math.cos(curAngle + Math.PI / 2)), (float) ((rad + inset) - rad * Math.sin(curAngle + Math.PI / 2)), strokeWidth / 1.5f, isDay ? mPaintBg : mPaintWhite);
                    curAngle += step;
                }
            }
        }

    }

    /**
     * This setter leaves isDay as it was, so a view once switched to day mode keeps the day dot
     * colour.
     */
    public void setProgress(int cur, int max) {
        completed = cur;
        total = max;
        invalidate();
    }
    /**
     * Same as setProgress, but it also switches the boundary dots to the primary colour.
     */
    public void setProgressDay(int cur, int max) {
        completed = cur;
        total = max;
        isDay = true;
        invalidate();
    }


}
