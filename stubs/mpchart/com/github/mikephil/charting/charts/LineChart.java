// Stand-in for the MPAndroidChart library (not served here): a line chart view. It draws the data
// it is given: the y axes with their labels, the x axis with labels from its formatter, one
// polyline per data set with its points and values, and the legend. zoomToCenter widens the plot
// around its middle; dragging pans it (BarLineChartTouchListener).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final BarLineChartTouchListener touchListener;
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawBorders;
    private float scaleX = 1f;
    private float scaleY = 1f;
    // how far the zoomed plot is moved, as a share of how far it can move: 0.5 is the middle
    private float panX = 0.5f;
    private float panY = 0.5f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchListener = new BarLineChartTouchListener(this);
        setOnTouchListener(touchListener);
        fillPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The description is stored but never drawn in this stub, unlike MPAndroidChart, which draws
     * its text in a corner of the chart.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawBorders(boolean drawBorders) {
        this.drawBorders = drawBorders;
    }

    /**
     * The text shown while there is no data, or the data has no points.
     */
    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    /**
     * Zooms in by these factors, keeping the middle of what is shown in the middle.
     */
    public void zoomToCenter(float scaleX, float scaleY) {
        this.scaleX = Math.max(1f, this.scaleX * scaleX);
        this.scaleY = Math.max(1f, this.scaleY * scaleY);
        invalidate();
    }

    public View.OnTouchListener getOnTouchListener() {
        return touchListener;
    }

    /**
     * Moves the zoomed plot by dx, dy pixels (dragging right shows what lies to the left).
     */
    public void panBy(float dx, float dy) {
        float spareX = plot.width() * (scaleX - 1f);
        float spareY = plot.height() * (scaleY - 1f);
        if (spareX > 0) {
            panX = Math.max(0f, Math.min(1f, panX - dx / spareX));
        }
        if (spareY > 0) {
            panY = Math.max(0f, Math.min(1f, panY + dy / spareY));
        }
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(dp(10));
        textPaint.setColor(Color.DKGRAY);
        if (!hasPoints()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }

        // the range of the data
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        // Starting yMin at 0 keeps zero inside every y range in this stub, unlike MPAndroidChart,
        // which fits the axis to the data's own minimum with some spacing.
        float yMin = 0f;
        float yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float yStep = step((yMax - yMin) / scaleY, axisLeft.getGranularity());
        float yBottom = (float) Math.floor(yMin / yStep) * yStep;
        float yTop = (float) Math.ceil(yMax / yStep) * yStep;
        if (yTop <= yBottom) {
            yTop = yBottom + yStep;
        }

        // the plot area, leaving room for the labels
        float labelWidth = Math.max(textPaint.measureText(format(yBottom)), textPaint.measureText(format(yTop)));
        float textHeight = textPaint.getFontSpacing();
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? labelWidth + dp(6) : dp(8));
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? labelWidth + dp(6) : dp(12));
        float top = getPaddingTop() + textHeight + dp(4);
        float bottom = getHeight() - getPaddingBottom() - dp(4);
        if (legend.isEnabled()) {
            bottom -= textHeight + dp(4);
        }
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        if (xAxis.isEnabled()) {
            if (xTop) {
                top += textHeight;
            } else {
                bottom -= textHeight + dp(4);
            }
        }
        plot.set(left, top, right, bottom);

        // value to pixel: the plot is scaleX times wider (scaleY times taller) and moved by the pan
        final float width = plot.width() * scaleX;
        final float height = plot.height() * scaleY;
        final float offsetX = (width - plot.width()) * panX;
        final float offsetY = (height - plot.height()) * panY;
        float xRange = xMax - xMin;
        float yRange = yTop - yBottom;

        linePaint.setStrokeWidth(dp(1));
        // y axes
        for (int side = 0; side < 2; side++) {
            YAxis axis = side == 0 ? axisLeft : axisRight;
            if (!axis.isEnabled()) {
                continue;
            }
            float axisX = side == 0 ? plot.left : plot.right;
            linePaint.setColor(Color.GRAY);
            canvas.drawLine(axisX, plot.top, axisX, plot.bottom, linePaint);
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(side == 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v = yBottom; v <= yTop + yStep / 2; v += yStep) {
                float py = plot.bottom - (v - yBottom) / yRange * height + offsetY;
                if (py < plot.top - 1 || py > plot.bottom + 1) {
                    continue;
                }
                if (axis.isDrawGridLinesEnabled()) {
                    linePaint.setColor(Color.LTGRAY);
                    canvas.drawLine(plot.left, py, plot.right, py, linePaint);
                }
                float tx = side == 0 ? axisX - dp(4) : axisX + dp(4);
                canvas.drawText(label(axis, v), tx, py + textHeight / 3, textPaint);
            }
        }

        // x axis
        if (xAxis.isEnabled()) {
            float axisY = xTop ? plot.top : plot.bottom;
            linePaint.setColor(Color.GRAY);
            canvas.drawLine(plot.left, axisY, plot.right, axisY, linePaint);
            float xStep = step(xRange / scaleX, xAxis.getGranularity());
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(Paint.Align.CENTER);
            float lastRight = -Float.MAX_VALUE;
            for (float v = (float) Math.ceil(xMin / xStep) * xStep; v <= xMax + xStep / 2; v += xStep) {
                float px = plot.left + (v - xMin) / xRange * width - offsetX;
                if (px < plot.left - 1 || px > plot.right + 1) {
                    continue;
                }
                if (xAxis.isDrawGridLinesEnabled()) {
                    linePaint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, plot.top, px, plot.bottom, linePaint);
                }
                String text = label(xAxis, v);
                float half = textPaint.measureText(text) / 2;
                if (px - half < lastRight + dp(4)) {
                    continue;
                }
                lastRight = px + half;
                float ty = xTop ? axisY - dp(4) : axisY + textHeight;
                canvas.drawText(text, px, ty, textPaint);
            }
        }

        if (drawBorders) {
            linePaint.setColor(Color.BLACK);
            canvas.drawRect(plot, linePaint);
        }

        // the lines, their points and values, kept inside the plot
        canvas.save();
        canvas.clipRect(plot.left - dp(4), plot.top - textHeight, plot.right + dp(4), plot.bottom + dp(4));
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float px = plot.left + (e.getX() - xMin) / xRange * width - offsetX;
                float py = plot.bottom - (e.getY() - yBottom) / yRange * height + offsetY;
                if (first) {
                    path.moveTo(px, py);
                    first = false;
                } else {
                    path.lineTo(px, py);
                }
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, linePaint);
            for (Entry e : set.getValues()) {
                float px = plot.left + (e.getX() - xMin) / xRange * width - offsetX;
                float py = plot.bottom - (e.getY() - yBottom) / yRange * height + offsetY;
                if (set.isDrawCirclesEnabled()) {
                    fillPaint.setColor(set.getCircleColor());
                    // This stub draws each point as a filled 4 dp dot, unlike MPAndroidChart,
                    // which by default draws a larger circle with a hole.
                    canvas.drawCircle(px, py, dp(4), fillPaint);
                }
                if (data.isDrawValuesEnabled()) {
                    textPaint.setTextSize(dp(data.getValueTextSize()));
                    // Values take the line's colour in this stub, unlike MPAndroidChart, which
                    // uses the set's value text colour, black unless set.
                    textPaint.setColor(set.getColor());
                    canvas.drawText(format(e.getY()), px, py - dp(6), textPaint);
                }
            }
        }
        canvas.restore();

        // legend: a swatch and the label of each labelled data set, under the chart
        if (legend.isEnabled()) {
            textPaint.setTextSize(dp(10));
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(Paint.Align.LEFT);
            float lx = plot.left;
            float ly = getHeight() - getPaddingBottom() - dp(4);
            for (LineDataSet set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                fillPaint.setColor(set.getColor());
                canvas.drawRect(lx, ly - dp(8), lx + dp(8), ly, fillPaint);
                canvas.drawText(set.getLabel(), lx + dp(12), ly, textPaint);
                lx += dp(24) + textPaint.measureText(set.getLabel());
            }
        }
    }

    private boolean hasPoints() {
        if (data == null) {
            return false;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (set.getValues() != null && !set.getValues().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A round step (1, 2 or 5 times a power of ten) giving about five labels over the shown range, at least
     * the axis's granularity.
     */
    private static float step(float range, float granularity) {
        float raw = range / 5f;
        float step = 1f;
        if (raw > 0) {
            float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
            float ratio = raw / magnitude;
            step = (ratio <= 1f ? 1f : ratio <= 2f ? 2f : ratio <= 5f ? 5f : 10f) * magnitude;
        }
        return Math.max(step, granularity);
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value) : format(value);
    }

    /**
     * The value with up to two decimals and no trailing zeros: 12.5 gives "12.5", 3 gives "3".
     */
    private static String format(float value) {
        String text = String.format(java.util.Locale.US, "%.2f", value);
        text = text.replaceAll("0+$", "");
        return text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
    }
}
