// Stand-in for MPAndroidChart 3.1: the data sets of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;

    @SafeVarargs
    public ChartData(T... sets) { mDataSets = new ArrayList<>(Arrays.asList(sets)); }
    public ChartData(List<T> sets) { mDataSets = new ArrayList<>(sets); }
    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int i) { return mDataSets.get(i); }
    public void setValueFormatter(ValueFormatter f) { for (T s : mDataSets) s.setValueFormatter(f); }
    public float getYMax() {
        float max = 0f;
        for (T s : mDataSets) for (int i = 0; i < s.getEntryCount(); i++) max = Math.max(max, s.getEntryForIndex(i).getY());
        return max;
    }
    public float getXMax() {
        float max = 0f;
        for (T s : mDataSets) for (int i = 0; i < s.getEntryCount(); i++) max = Math.max(max, s.getEntryForIndex(i).getX());
        return max;
    }
}
