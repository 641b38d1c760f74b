// Stand-in for MPAndroidChart 3.1: a plain view keeping its data and legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Legend mLegend;
    protected ViewPortHandler mViewPortHandler;

    public Chart(Context context) { super(context); init(); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); init(); }
    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }

    protected void init() {
        mLegend = new Legend();
        mViewPortHandler = new ViewPortHandler();
        setWillNotDraw(false);
    }
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }
    public T getData() { return mData; }
    public void setData(T data) { mData = data; invalidate(); }
    public Legend getLegend() { return mLegend; }
    public void animateY(int durationMillis) { invalidate(); }
}
