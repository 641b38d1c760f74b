/*
 * Extends RealtimeBlurView so that the blurred bitmap is drawn inside a clip whose top two corners
 * are rounded with a 32 dp radius and whose bottom corners stay square. The overlay colour is then
 * painted over the view's area inside that same clip.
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

import androidx.annotation.Nullable;

import com.github.mmin18.widget.RealtimeBlurView;

public class Blurer32Top extends RealtimeBlurView {

    /**
     * These rectangles are reused on every draw. Only right and bottom are ever set, so left and
     * top stay 0.
     */
    final Rect mRectSrc1 = new Rect();
    final Rect mRectDst1 = new Rect();
    private Paint mPaint1 = new Paint();

    public Blurer32Top(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawBlurredBitmap(Canvas canvas, @Nullable Bitmap blurredBitmap, int overlayColor) {

        if (blurredBitmap != null) {
            //draw top corners
            mRectSrc1.right = blurredBitmap.getWidth();
            mRectSrc1.bottom = blurredBitmap.getHeight();
            mRectDst1.right = getWidth();
            mRectDst1.bottom = getHeight();

            Path path = new Path();
            // The radii are four x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. Only the first four values are non-zero, which rounds just the top
            // corners.
            path.addRoundRect(new RectF(mRectDst1),
                    new float[]{MUtils.dpToPx(32), MUtils.dpToPx(32), MUtils.dpToPx(32), MUtils.dpToPx(32), 0f, 0f, 0f, 0f},
                    Path.Direction.CW);
            // The clip stays active for the overlay rectangle drawn below, so the overlay gets the
            // same rounded top.
            canvas.clipPath(path);
            canvas.drawBitmap(blurredBitmap, mRectSrc1, mRectDst1, null);
        }
        // When the bitmap is null, mRectDst1 keeps its size from the last draw. Before any draw it
        // is empty, so no overlay shows.
        mPaint1.setColor(overlayColor);
        canvas.drawRect(mRectDst1, mPaint1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
