// Stand-in for MPAndroidChart 3.1: x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {}
