// Stand-in for the MPAndroidChart library (not served here): the chart's description. The app only
// switches it off, so it carries no text and the chart draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
