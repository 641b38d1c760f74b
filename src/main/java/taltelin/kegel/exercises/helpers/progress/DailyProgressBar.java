/*
 * Draws a circular step indicator made of three layers. A background ring sits underneath, a
 * coloured arc covers completed/total of the circle clockwise from the top, and small dots at each
 * step boundary show as gaps in the ring. Once completed reaches total, a check drawable replaces
 * the ring. setProgress and setProgressDay store the values and invalidate so onDraw repaints.
 * setProgressDay also switches the dots to the primary colour, and nothing switches them back.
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

public class DailyProgressBar extends View {
    private int total, completed, weekBg, weekCompletedBg;
    private boolean isDay = false;
    private float strokeWidth;
    private Paint mPaint, mPaintOk,mPaintWhite, mPaintBg;
     private RectF mRect;
    private Drawable mCustomImage;

    public DailyProgressBar(Context context) {
        super(context);
        // Until setProgress or setProgressDay is called, the view shows 1 of 3.
        total = 3;
        completed = 1;
        weekBg = ContextCompat.getColor(context, R.color.colorPrimaryLight2);
        weekCompletedBg = ContextCompat.getColor(context, R.color.colorSecond);
        mPaint = new Paint();
        mPaint.setColor(weekBg);
        strokeWidth = MUtils.dpToPx(4);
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
        mCustomImage = AppCompatResources.getDrawable(context, R.drawable.ic_check);
    }

    public DailyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        total = 3;
        completed = 1;
        weekBg = ContextCompat.getColor(context, R.color.colorPrimaryLight2);
        weekCompletedBg = ContextCompat.getColor(context, R.color.colorSecond);
        mPaint = new Paint();
        mPaint.setColor(weekBg);
        strokeWidth = MUtils.dpToPx(4);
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
        mCustomImage = AppCompatResources.getDrawable(context, R.drawable.ic_check);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc rectangle is inset by the full stroke width, so the stroke, which is centred on
        // the rectangle's edge, stays inside the view.
        mRect.set(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
        // A total of 0 with completed of 0 or more also lands here and shows the check.
        if (completed >= total){
            float off = MUtils.dpToPx(4);
             mCustomImage.setBounds((int) (off), (int) off, (int) (getWidth() - off), (int) (getHeight() - off));
             mCustomImage.draw(canvas);
        } else {
            // The radius comes from the height alone, and the centre sits at radius + strokeWidth
            // on both axes. The circle therefore matches the arc rectangle only when the view is
            // square. Example: a height of 100 px and a strokeWidth of 8 px give radius 42, centre
            // (50, 50) and a dot radius of about 5.3.
            float radius = (getHeight() - strokeWidth * 2) / 2f;
            float radius_ = strokeWidth / 3f * 2;
            float startX = radius + strokeWidth;
            float startY = startX;
            canvas.drawCircle(startX, startY, radius, mPaint);
            // The sweep is completed/total of 360 degrees, starting at -90 (the top). With 1 of 4
            // it covers 90 degrees, ending at the right-hand point.
            canvas.drawArc(mRect, -90, 360f * ((float) completed / total), false, mPaintOk);
            if (total > 1){
                double angle = 2d * Math.PI / total;
                double current_angle = 0;
                float x, y;
                for (int i = 0; i < total; i++) {
                    // Adding 90 degrees and subtracting from the centre puts step 0 at the top and
                    // moves clockwise. With the numbers above and total 4, step 0 is at (50, 8)
                    // and step 1 at (92, 50), lining up with the end of the arc.
                    y = (float) (startX - radius * Math.sin(Math.PI / 2 + current_angle));
                    x = (float) (startX - radius * Math.cos(Math.PI / 2 + current_angle));
                    canvas.drawCircle(x, y, radius_, isDay ? mPaintBg : mPaintWhite);
                    current_angle = current_angle + angle;
                }
            }
        }
    }



    public void setProgress(int completed, int total) {
        this.completed = completed;
        this.total = total;
        this.invalidate();
    }
    public void setProgressDay(int completed, int total) {
        this.completed = completed;
        this.total = total;
        this.isDay = true;
        this.invalidate();
    }
}
