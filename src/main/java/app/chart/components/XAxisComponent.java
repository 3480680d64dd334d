package app.chart.components;

import app.chart.utils.ChartUtils;

import com.github.mikephil.charting.components.XAxis;

public final class XAxisComponent extends AxisBase {
    public int labelCount2 = 1;

    /**
     * the position of the x-labels relative to the chart
     */
    public XAxis.XAxisPosition position = XAxis.XAxisPosition.TOP;

    public XAxisComponent() {
        // Only yOffset changes, to 4dp; xOffset keeps the 5dp from AxisBase.
        this.yOffset = ChartUtils.dpToPixels(4f);
    }
}
