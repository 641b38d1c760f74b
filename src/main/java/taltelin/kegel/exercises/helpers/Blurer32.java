/*
 * Blur view whose blurred background is scaled to the view's width and height and clipped to a
 * rounded rectangle with 32 dp corners. The overlay colour is then filled over the same rectangle.
 */
package taltelin.kegel.exercises.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mmin18.widget.RealtimeBlurView;

public class Blurer32 extends RealtimeBlurView {


    final Rect mRectSrc1 = new Rect();
    final Rect mRectDst1 = new Rect();
    private final Paint mPaint1 = new Paint();


    public Blurer32(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        if (blurredBitmap != null) {
            mRectSrc1.right = blurredBitmap.getWidth();
            mRectSrc1.bottom = blurredBitmap.getHeight();
            mRectDst1.right = getWidth();
            mRectDst1.bottom = getHeight();
            Path path = new Path();
            // dpToPx truncates, so at density 1.5 the 32 dp radius becomes 48 px.
            path.addRoundRect(new RectF(mRectDst1), MUtils.dpToPx(32), MUtils.dpToPx(32), Path.Direction.CW);//corners radius
            canvas.clipPath(path);

            canvas.drawBitmap(blurredBitmap, mRectSrc1, mRectDst1, null);
        }

        // Runs even when the bitmap is null. In that case there is no clip, and the rectangle
        // keeps the size from the last non-null frame, or is empty at first.
        mPaint1.setColor(overlayColor);
        canvas.drawRect(mRectDst1, mPaint1);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
