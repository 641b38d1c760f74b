// Stand-in for MPAndroidChart 3.1: chart with axes, a visible x window and a simple drawing of points/bars, limit lines and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected XAxis mXAxis;
    protected YAxis mAxisLeft, mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected float mVisibleXRangeMin = 1f, mVisibleXRangeMax = Float.MAX_VALUE, mLowestVisibleX = 0f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis();
        mAxisRight = new YAxis();
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
    }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setVisibleXRangeMinimum(float min) { mVisibleXRangeMin = min; }
    public void setVisibleXRangeMaximum(float max) { mVisibleXRangeMax = max; }
    public void moveViewToX(float xValue) { mLowestVisibleX = Math.max(0f, xValue); invalidate(); }
    public float getVisibleXRange() {
        float all = mData == null ? 0f : mData.getXMax() + 1f;
        return Math.max(mVisibleXRangeMin, Math.min(mVisibleXRangeMax, all));
    }

    @Override protected void onDraw(Canvas canvas) {
        float textSize = 10f * getResources().getDisplayMetrics().density;
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), textSize * 1.5f);
        float yMin = mAxisLeft.mCustomAxisMin ? mAxisLeft.getAxisMinimum() : 0f;
        float yMax = mAxisLeft.mCustomAxisMax ? mAxisLeft.getAxisMaximum() : (mData == null ? 1f : mData.getYMax());
        float range = getVisibleXRange();
        mLeftAxisTransformer.prepareMatrixValuePx(mLowestVisibleX - 0.5f, range, yMin, yMax - yMin);
        super.onDraw(canvas);
        if (mData == null) return;
        float[] p = new float[4];
        mPaint.setTextSize(textSize);
        for (LimitLine l : mXAxis.getLimitLines()) {
            p[0] = l.getLimit(); p[1] = yMin;
            mLeftAxisTransformer.pointValuesToPixel(p);
            mPaint.setColor(l.getLineColor());
            mPaint.setStrokeWidth(l.getLineWidth());
            canvas.drawLine(p[0], mViewPortHandler.contentTop(), p[0], mViewPortHandler.contentBottom(), mPaint);
            canvas.drawText(l.getLabel(), p[0] + 4f, mViewPortHandler.contentTop() + textSize, mPaint);
        }
        float half = mData instanceof BarData ? ((BarData) mData).getBarWidth() / 2f : 0f;
        for (IDataSet<?> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() < mLowestVisibleX - 0.5f || e.getX() > mLowestVisibleX + range) continue;
                p[0] = e.getX() - half; p[1] = e.getY(); p[2] = e.getX() + half; p[3] = yMin;
                mLeftAxisTransformer.pointValuesToPixel(p);
                mPaint.setColor(set.getColor(i));
                if (half > 0f) canvas.drawRect(p[0], p[1], p[2], p[3], mPaint);
                else canvas.drawCircle(p[0], p[1], textSize / 3f, mPaint);
                if (set.isDrawValuesEnabled() && set.getValueFormatter() != null)
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), p[0], p[1] - 4f, mPaint);
            }
        }
        mPaint.setColor(mXAxis.getTextColor());
        for (int x = (int) Math.ceil(mLowestVisibleX); x <= mLowestVisibleX + range; x++) {
            p[0] = x; p[1] = yMin;
            mLeftAxisTransformer.pointValuesToPixel(p);
            canvas.drawText(mXAxis.getFormattedLabel(x), p[0] - textSize / 2f, getHeight() - 2f, mPaint);
        }
    }
}
