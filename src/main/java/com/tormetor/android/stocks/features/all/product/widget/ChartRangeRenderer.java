package com.tormetor.android.stocks.features.all.product.widget;

import app.chart.components.YAxisComponent;
import renderer.YAxisRenderer;
import utils.Transformer;
import utils.ViewPortHandler;

/**
 * Holds the Y axis to bounds fixed at construction, whatever range the caller passes.
 */
public final class ChartRangeRenderer extends YAxisRenderer {
    public final float maximum;
    public final float minimum;

    /**
     * The order is minimum then maximum; swapping the arguments hands the parent an inverted
     * range.
     */
    public ChartRangeRenderer(float minimum, float maximum, Transformer transformer, YAxisComponent yAxis, ViewPortHandler viewPortHandler) {
        super(transformer, yAxis, viewPortHandler);
        this.minimum = minimum;
        this.maximum = maximum;
    }

    // Always uses the fixed range instead of the given one.
    @Override
    public final void computeAxis(float min, float max) {
        float min2 = this.minimum;
        super.computeAxis(min2, this.maximum);
    }
}
