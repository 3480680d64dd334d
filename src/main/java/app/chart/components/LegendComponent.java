package app.chart.components;

import app.chart.utils.ChartUtils;

import com.github.mikephil.charting.components.Legend;

import java.util.ArrayList;

public final class LegendComponent extends ComponentBase {
    /**
     * Starts empty, so a new legend has no entries.
     */
    public LegendEntry[] entries = new LegendEntry[]{};

    /**
     * The horizontal alignment of the legend
     */
    public final Legend.LegendHorizontalAlignment horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT;

    /**
     * The vertical alignment of the legend
     */
    public final Legend.LegendVerticalAlignment verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM;

    /**
     * The orientation of the legend
     */
    public final Legend.LegendOrientation orientation = Legend.LegendOrientation.HORIZONTAL;

    /**
     * The direction in which the legend entries flow
     */
    public final Legend.LegendDirection direction = Legend.LegendDirection.LEFT_TO_RIGHT;

    /**
     * The shape/form the legend colors are drawn in
     */
    public final Legend.LegendForm form = Legend.LegendForm.SQUARE;

    /**
     * The size of the legend forms/shapes
     */
    public final float formSize = 8f;

    public final float formToTextSpace = 3f;

    public final float stackSpace = 6f;

    public final float xEntrySpace = 5f;

    public final float yEntrySpace = 3f;

    /**
     * Stored as a fraction (0.95), not as 95.
     */
    public final float maxSizePercent = 0.95f;

    public float xOffset2 = 0f;

    public float yOffset2 = 0f;

    /**
     * Capacity 16 is only preallocation; all three lists start empty.
     */
    public final ArrayList calculatedLabelSizes = new ArrayList(16);
    public final ArrayList calculatedLabelBreakPoints = new ArrayList(16);
    public final ArrayList calculatedLineSizes = new ArrayList(16);

    /**
     * Offsets become 5dp and 3dp in pixels, overriding the raw base values. xOffset2 and yOffset2
     * are separate and stay 0.
     */
    public LegendComponent() {
        this.textSize = ChartUtils.dpToPixels(10f);
        this.xOffset = ChartUtils.dpToPixels(5);
        this.yOffset = ChartUtils.dpToPixels(3);
    }
}
