/*
 * Draws the same ring-with-step-dots indicator as a circular progress view, but it never switches
 * to a check mark when all steps are done. It can also add a filled inner circle in a selection
 * colour. The programmatic constructor decides whether the inner circle appears; the XML
 * constructor leaves it off and paints the dots white instead of the surface colour. setProgress
 * stores completed and total and invalidates so onDraw repaints with the new fraction.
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

public class DailyProgressBarDraw extends View {
    private int total, completed, weekBg, weekCompletedBg;
    private boolean isDay = false;
    private float strokeWidth;
    private Paint mPaint;
    private Paint mPaintBg;
    private Paint mPaintOk;
    private Paint mPaintWhite;
    private RectF mRect;
    /**
     * Stroke width in dp, converted to pixels in both constructors. Changing it also changes the
     * dot radius, which is two thirds of the stroke.
     */
    private int width  = 3;
    Drawable mCustomImage;
    private boolean hasInnerCircle = false;
    private Paint mPaintSelection;

    /**
     * Only this constructor sets hasInnerCircle and creates mPaintSelection. Views inflated from
     * XML never draw the inner circle.
     */
    public DailyProgressBarDraw(Context context, boolean hasInnerCircle) {
        super(context);
        total = 3;
        completed = 1;
        this.hasInnerCircle = hasInnerCircle;
        this.weekBg = ContextCompat.getColor(context, R.color.colorPrimaryLight2);
        this.weekCompletedBg = ContextCompat.getColor(context, R.color.colorSecond);
        this.mPaint = new Paint();
        this.mPaint.setColor(this.weekBg);
        this.strokeWidth = MUtils.dpToPx(this.width);
        this.mPaint.setStrokeWidth(this.strokeWidth);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaintOk = new Paint();
        this.mPaintOk.setColor(this.weekCompletedBg);
        this.mPaintOk.setStrokeWidth(this.strokeWidth);
        this.mPaintOk.setAntiAlias(true);
        this.mPaintOk.setStyle(Paint.Style.STROKE);
        this.mPaintWhite = new Paint();
        this.mPaintWhite.setColor(ContextCompat.getColor(context, R.color.colorSurface));
        this.mPaintSelection = new Paint();
        this.mPaintSelection.setColor(ContextCompat.getColor(context, R.color.calendarSelection));
        this.mPaintBg = new Paint();
        this.mPaintBg.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        this.mRect = new RectF();
        this.mCustomImage = AppCompatResources.getDrawable(context, R.drawable.ic_check);
    }

    public DailyProgressBarDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        total = 3;
        completed = 1;
        weekBg = ContextCompat.getColor(context, R.color.colorPrimaryLight2);
        weekCompletedBg = ContextCompat.getColor(context, R.color.colorSecond);
        mPaint = new Paint();
        mPaint.setColor(weekBg);
        strokeWidth = MUtils.dpToPx(width);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        mPaintOk = new Paint();
        mPaintOk.setColor(weekCompletedBg);
        mPaintOk.setStrokeWidth(strokeWidth);
        mPaintOk.setAntiAlias(true);
        mPaintOk.setStyle(Paint.Style.STROKE);

        mPaintWhite = new Paint();
        mPaintWhite.setColor(ContextCompat.getColor(context, R.color.white));

        mPaintBg = new Paint();
        mPaintBg.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

        mRect = new RectF();
        mCustomImage = AppCompatResources.getDrawable(context, R.drawable.ic_check);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mRect.set(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
        // Only the height sets the radius and centre, so the ring and the arc rectangle line up
        // only on a square view. Example: a height of 90 px and a 6 px stroke give radius 39,
        // centre (45, 45) and a dot radius of 4.
        float radius = (getHeight() - strokeWidth * 2) / 2f;
        float radius_ = strokeWidth / 3f * 2;
        float startX = radius + strokeWidth;
        float startY = startX;
        canvas.drawCircle(startX, startY, radius, mPaint);
        // completed is cast to float before dividing, so 2 of 3 gives a 240 degree sweep rather
        // than the 0 that integer division would give. A zero total does not throw.
        canvas.drawArc(mRect, -90, 360f * ((float) completed / total), false, mPaintOk);
        // With one step or fewer there are no boundaries to mark, so no dots are drawn.
        if (total > 1){
            double angle = 2d * Math.PI / total;
            double current_angle = 0;
            float x, y;
            for (int i = 0; i < total; i++) {
                // Dots start at the top and go clockwise, one every 360/total degrees, matching
                // where the arc starts; a total of 3 puts them at 0, 120 and 240 degrees from the
                // top.
                y = (float) (startX - radius * Math.sin(Math.PI / 2 + current_angle));
                x = (float) (startX - radius * Math.cos(Math.PI / 2 + current_angle));
                canvas.drawCircle(x, y, radius_, isDay ? mPaintBg : mPaintWhite);
                current_angle = current_angle + angle;
            }
        }
        // Drawn last with radius radius - radius_, the fill reaches exactly the inner edge of the
        // dots. Because radius_ (two thirds of the stroke) is larger than half the stroke, the
        // fill stays clear of the ring; in the example above it has radius 35, while the ring's
        // inner edge is at 36.
        if (hasInnerCircle) canvas.drawCircle(startX, startY, radius - radius_, mPaintSelection);
    }

    public void setProgress(int completed, int total) {
        this.completed = completed;
        this.total = total;
        this.invalidate();
    }
}
