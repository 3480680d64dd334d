package app.chart.components;

import android.graphics.Paint;
import android.util.DisplayMetrics;

import app.chart.utils.ChartUtils;

import com.github.mikephil.charting.components.YAxis;

public final class YAxisComponent extends AxisBase {
    /**
     * flag indicating if the top y-label entry is drawn or not
     */
    public final boolean drawTopYLabel = true;
    public final boolean drawBottomYLabel = true;

    /**
     * The top-space in percent of the axis range.
     */
    public final float spaceTop = 10f;

    /**
     * The bottom-space in percent of the axis range.
     */
    public final float spaceBottom = 10f;

    /**
     * the position of the y-labels relative to the chart
     */
    public YAxis.YAxisLabelPosition labelPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    /**
     * the side this axis object represents
     */
    public final YAxis.AxisDependency dependency;
    /**
     * the maximum width that the axis may take, in dp
     */
    public final float axisMaximumLimit = Float.POSITIVE_INFINITY;

    public YAxisComponent(YAxis.AxisDependency dependency) {
        this.dependency = dependency;
        // No vertical offset, replacing the 5dp set by AxisBase.
        this.yOffset = 0F;
    }

    public final float getRequiredWidthSpace(Paint p) {

        // Changes the text size of the caller's Paint.
        p.setTextSize(this.textSize);

        String label = getLongestLabel();

        DisplayMetrics metrics = ChartUtils.displayMetrics;

        // Text width is truncated to whole pixels, plus xOffset on both sides. For example, 37.6
        // and 10 give 57.
        float width = (int) p.measureText(label) + (this.xOffset * 2f);

        // Holds the width cap. At the default infinity it is not converted, and min() leaves width
        // unchanged.
        float minWidth = this.axisMaximumLimit;

        if (minWidth > 0F && minWidth != Float.POSITIVE_INFINITY) {
            minWidth = ChartUtils.dpToPixels(minWidth);
        }

        // A negative width is clamped to 0.
        width = Math.max(0, Math.min(width, minWidth > 0.0 ? minWidth : width));

        return width;
    }

    @Override
    public final void calculate(float minimum, float maximum) {
        // An empty range gets widened.
        if (Math.abs(maximum - minimum) == 0f) {
            maximum = maximum + 1f;
            minimum = minimum - 1f;
        }

        float range = Math.abs(maximum - minimum);

        // if custom, use value as is, else use data value
        float minimum1 = customMinimum ? axisMinimum : minimum - (range / 100f) * spaceBottom;
        axisMinimum = minimum1;
        float maximum1 = customMaximum ? axisMaximum : maximum + (range / 100f) * spaceTop;
        axisMaximum = maximum1;
        axisRange = Math.abs(minimum1 - maximum1);

    }
}
