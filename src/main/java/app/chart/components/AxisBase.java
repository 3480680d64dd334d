package app.chart.components;

import android.graphics.Color;

import app.chart.utils.ChartUtils;
import app.chart.values.AxisValueFormatter;
import app.chart.values.DefaultAxisValueFormatter;

import java.util.ArrayList;

/**
 * Base class for the chart axes.
 */
public abstract class AxisBase extends ComponentBase {
    public final float granularity = 1.0f;

    public final int gridColor = Color.GRAY;

    public final float lineWidth = 1f;

    /**
     * Number of decimals used by the default formatter.
     */
    public int decimals;

    public AxisValueFormatter formatter;

    /**
     * Empty by default, so getLongestLabel returns "" before any values are set.
     */
    public float[] valueArray = new float[]{};
    public float[] entryArray = new float[]{};
    public int entryCount;

    public int labelCount = 6;

    public boolean drawAxisLine = false;
    public boolean drawLabels = true;
    public boolean drawGridLines = true;
    public boolean centerAxisLabels = true;
    public boolean showGridLines = false;
    public int textColor2 = Color.GRAY;
    public final boolean enabled2 = true;
    public boolean customMinimum = false;
    public boolean customMaximum = false;
    public float axisMaximum = 0f;
    public float axisMinimum = 0f;
    public float axisRange = 0f;

    public final ArrayList limitLines = new ArrayList();

    public AxisBase() {
        // default textSize
        this.textSize = ChartUtils.dpToPixels(10f);
        // Replaces the raw 5f defaults from ComponentBase with 5dp converted to pixels.
        this.xOffset = ChartUtils.dpToPixels(5f);
        this.yOffset = ChartUtils.dpToPixels(5f);
    }

    /**
     * Computes the axis minimum, maximum and range from the given values
     * unless custom values are set.
     *
     * @param minimum
     * @param maximum
     */
    public void calculate(float minimum, float maximum) {

        // Without custom bounds, the data extremes are used with no padding.
        float minimum1 = customMinimum ? axisMinimum : (minimum - 0);
        float maximum1 = customMaximum ? axisMaximum : (maximum + 0);

        // An empty range gets widened.
        if (Math.abs(maximum1 - minimum1) == 0f) {
            maximum1 += 1.0f;
            minimum1 -= 1.0f;
        }

        this.axisMinimum = minimum1;
        this.axisMaximum = maximum1;
        // abs keeps the range non-negative even if the minimum exceeds the maximum.
        this.axisRange = Math.abs(maximum1 - minimum1);

    }

    /**
     * Returns the longest formatted label of the axis values.
     *
     * @return
     */
    public final String getLongestLabel() {

        String longest = "";

        for (int i = 0; i < valueArray.length; i++) {
            String text = (i >= 0 && i < valueArray.length) ? getFormatter().format(valueArray[i]) : "";

            // Null texts are skipped. On equal lengths the first label found wins.
            if (text != null && longest.length() < text.length()) {
                longest = text;
            }
        }

        return longest;
    }

    /**
     * Returns the formatter used for formatting the axis labels.
     *
     * @return
     */
    public final AxisValueFormatter getFormatter() {
        // Rebuilt when missing or when a default formatter's decimals no longer match, e.g. 2 to
        // 3. Custom formatters are kept as they are.
        if (this.formatter == null || (this.formatter instanceof DefaultAxisValueFormatter && ((DefaultAxisValueFormatter) this.formatter).decimals != this.decimals)) {
            this.formatter = new DefaultAxisValueFormatter(decimals);
        }
        return this.formatter;
    }
}
