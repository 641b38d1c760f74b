/*
 * Bar chart that paints a horizontal band in the accent colour behind its bars, spanning the
 * content width between the pixel rows of left-axis values 100 and 200.
 */
package taltelin.kegel.exercises.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;

import taltelin.kegel.exercises.R;

public class BarChartExtended extends BarChart {
    protected Paint paint1;

    public BarChartExtended(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarChartExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChartExtended(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        super.init();
        // init runs from the superclass constructor before this class's field initializers, so
        // paint1 must keep no initializer or the paint set up here would be overwritten.
        paint1 = new Paint();
        paint1.setStyle(Paint.Style.FILL);
        paint1.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
    }

    float[] pts = new float[4];

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the y slots are set; x stays 0 and is unused since the band takes the content
        // edges. On a non-inverted axis, pts[3] (value 200) becomes the upper pixel row and pts[1]
        // the lower, matching drawRect's top-before-bottom order.
        pts[1] = 100;
        pts[3] = 200;
        mLeftAxisTransformer.pointValuesToPixel(pts);
        canvas.drawRect(mViewPortHandler.contentLeft(), pts[3], mViewPortHandler.contentRight(), pts[1], paint1);
        // Drawn before super.onDraw so the bars paint over the band.
        super.onDraw(canvas);
    }
}
