package com.tormetor.android.stocks.features.all.product.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import com.tormetor.android.stocks.R;

import app.chart.components.AxisBase;
import app.chart.components.XAxisComponent;
import formatter.AxisValueFormatter;
import renderer.XAxisRenderer;
import utils.ChartUtils;
import utils.HighlightStyle;
import utils.Transformer;
import utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.u_2;
import kotlin.collections.w_2;

/**
 * Puts X labels only at the given axisValues instead of computing spaced entries from min and max.
 */
public final class ZeroXAxisRenderer extends XAxisRenderer {
    public final List axisValues;
    public final XAxisComponent chartData;
    public final float margin;

    public ZeroXAxisRenderer(Context context, ArrayList axisValues, Transformer transformer, XAxisComponent chartData, ViewPortHandler viewPortHandler) {
        super(transformer, chartData, viewPortHandler);
        this.axisValues = axisValues;
        this.chartData = chartData;
        this.margin = context.getResources().getDimension(R.dimen.margin_small);
    }

    @Override
    public final void computeAxisValues(float min, float max) {
        List axisValues = this.axisValues;
        ArrayList labels = w_2.L0((Collection) axisValues);
        for (Number number : (List<Number>) axisValues) {
            float value = number.floatValue();
            // Skips values already dropped in an earlier pass. The match relies on Float.equals,
            // so non-Float elements never match.
            if (labels.indexOf(Float.valueOf(value)) != -1) {
                AxisBase component = this.chartData;
                AxisValueFormatter formatter;
                String label;
                if (component != null && (formatter = component.getValueFormatter()) != null) {
                    label = formatter.formatValue(value);
                } else {
                    label = null;
                }
                // With no axis or no formatter, the label is empty and its width is 0.
                if (label == null) {
                    label = "";
                }
                double position = transformer.toPixels(value, 0.0F).x;
                Paint paint = labelPaint;
                DisplayMetrics metrics = ChartUtils.displayMetrics;
                // The width is truncated to whole pixels, for example 42.7 becomes 42.
                float labelWidth = (int) paint.measureText(label);
                // Thin out the remaining values by this value's label position and width.
                u_2.T(labels, new ZeroXAxisRenderer$computeAxisValues$1$1(this, value, position, labelWidth));
            }
        }
        // Surviving values are copied in list order. entries and entryCount must agree in length.
        float[] values = new float[labels.size()];
        Iterator iterator = labels.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            values[i] = ((Number) iterator.next()).floatValue();
            i++;
        }
        AxisBase axis = this.axis;
        axis.entries = values;
        axis.entryCount = values.length;
    }

    @Override
    public final void drawLabels(Canvas canvas, float positions, HighlightStyle borderColor) {
        // Ignores the passed style and always draws with HighlightStyle(0).
        super.drawLabels(canvas, positions, new HighlightStyle(0));
    }
}
