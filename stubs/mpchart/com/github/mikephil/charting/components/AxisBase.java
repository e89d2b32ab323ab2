// Stand-in for the MPAndroidChart library (not served here): what the x and y axes share.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class AxisBase extends ComponentBase {

    private float granularity;
    private boolean drawGridLines = true;
    private IndexAxisValueFormatter valueFormatter;

    /**
     * The smallest step between two labels of this axis; 0 lets the chart choose.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /**
     * Gives the text of each label; without one the label is the value itself.
     */
    public void setValueFormatter(IndexAxisValueFormatter valueFormatter) {
        // Only an IndexAxisValueFormatter fits here; MPAndroidChart takes any axis value
        // formatter.
        this.valueFormatter = valueFormatter;
    }

    public IndexAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
