// Stand-in for MPAndroidChart 3.1: chart legend (on/off only).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {}
