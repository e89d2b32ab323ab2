// Stand-in for the MPAndroidChart library (not served here): the legend under the chart, a colour
// swatch and the label of each data set that has a label.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
