// Stand-in for the MPAndroidChart library (not served here): one of the chart's vertical axes (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
