// Stand-in for com.github.mmin18:realtimeblurview: a plain view that draws its overlay colour without blurring.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private final int mOverlayColor = 0xAAFFFFFF;
    private final Paint mPaint = new Paint();
    private final Rect mRect = new Rect();

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBlurredBitmap(canvas, null, mOverlayColor);
    }

    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        mRect.set(0, 0, getWidth(), getHeight());
        if (blurredBitmap != null) canvas.drawBitmap(blurredBitmap, null, mRect, null);
        mPaint.setColor(overlayColor);
        canvas.drawRect(mRect, mPaint);
    }
}
