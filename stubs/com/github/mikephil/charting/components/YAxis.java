// Stand-in for MPAndroidChart 3.1: y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {}
