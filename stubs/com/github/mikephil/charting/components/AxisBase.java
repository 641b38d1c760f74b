// Stand-in for MPAndroidChart 3.1: axis keeping its range, formatter and limit lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private final List<LimitLine> mLimitLines = new ArrayList<>();
    private ValueFormatter mFormatter;
    public float mAxisMinimum = 0f, mAxisMaximum = 0f;
    public boolean mCustomAxisMin = false, mCustomAxisMax = false;
    private float mGranularity = 1f;

    public void addLimitLine(LimitLine l) { mLimitLines.add(l); }
    public void removeAllLimitLines() { mLimitLines.clear(); }
    public List<LimitLine> getLimitLines() { return mLimitLines; }
    public ValueFormatter getValueFormatter() { return mFormatter; }
    public void setValueFormatter(ValueFormatter f) { mFormatter = f; }
    public String getFormattedLabel(float value) {
        return mFormatter == null ? String.valueOf((int) value) : mFormatter.getAxisLabel(value, this);
    }
    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }
    public float getGranularity() { return mGranularity; }
    public void setGranularity(float g) { mGranularity = g; }
}
