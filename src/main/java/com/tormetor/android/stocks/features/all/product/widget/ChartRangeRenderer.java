/*
 * Y-axis renderer that pins the axis range to a minimum and maximum fixed at construction,
 * whatever range the chart computes.
 */
package com.tormetor.android.stocks.features.all.product.widget;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class ChartRangeRenderer extends YAxisRenderer {
    public final float maximum;
    public final float minimum;

    public ChartRangeRenderer(float minimum, float maximum, ViewPortHandler viewPortHandler, YAxis yAxis, Transformer transformer) {
        super(viewPortHandler, yAxis, transformer);
        this.minimum = minimum;
        this.maximum = maximum;
    }

    // Always uses the fixed range instead of the given one.
    @Override
    public final void computeAxis(float min, float max, boolean inverted) {
        // For example, when built with 5 and 12, a call with 3 and 20 still lays the axis out over
        // 5 to 12; inverted passes through unchanged.
        float min2 = this.minimum;
        super.computeAxis(min2, this.maximum, inverted);
    }
}
