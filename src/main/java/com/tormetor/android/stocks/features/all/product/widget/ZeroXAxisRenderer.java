/*
 * X-axis renderer whose entries come from a fixed list of values given at construction, not from
 * the chart's range. computeAxisValues walks that list and measures each surviving value's label
 * at its pixel position. ZeroXAxisRendererAxisFilter then drops values from a working copy. What
 * remains becomes the axis entries, which drawLabels draws with a zero anchor.
 */
package com.tormetor.android.stocks.features.all.product.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.tormetor.android.stocks.R;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ZeroXAxisRenderer extends XAxisRenderer {
    public final List<Float> axisValues;
    public final XAxis chartData;
    public final float margin;

    public ZeroXAxisRenderer(Context context, List<Float> axisValues, ViewPortHandler viewPortHandler, XAxis chartData, Transformer transformer) {
        super(viewPortHandler, chartData, transformer);
        this.axisValues = axisValues;
        this.chartData = chartData;
        this.margin = context.getResources().getDimension(R.dimen.margin_small);
    }

    /** The pixel x of an axis value. */
    public final double pixelX(float value) {
        // Maps the value through the chart transformer with y fixed at 0 and keeps only the x
        // pixel.
        return transformer.getPixelForValues(value, 0.0F).x;
    }

    @Override
    public final void computeAxisValues(float min, float max) {
        List<Float> axisValues = this.axisValues;
        // Works on a copy, so removals never disturb the list being iterated or the stored values.
        ArrayList<Float> labels = new ArrayList<>(axisValues);
        for (Float number : axisValues) {
            float value = number;
            // Skips values already dropped in an earlier pass.
            if (labels.indexOf(value) != -1) {
                AxisBase component = this.chartData;
                ValueFormatter formatter;
                String label;
                if (component != null && (formatter = component.getValueFormatter()) != null) {
                    label = formatter.getFormattedValue(value);
                } else {
                    label = null;
                }
                // With no axis or no formatter the label is empty, so its measured width is 0.
                if (label == null) {
                    label = "";
                }
                double position = pixelX(value);
                Paint paint = labelPaint;
                paint.setTextSize(chartData.getTextSize());
                paint.setTypeface(chartData.getTypeface());
                // The width is truncated to whole pixels, so 42.7 becomes 42.
                float labelWidth = (int) paint.measureText(label);
                // Thin out the remaining values by this value's label position and width.
                ZeroXAxisRendererAxisFilter filter = new ZeroXAxisRendererAxisFilter(this, value, position, labelWidth);
                labels.removeIf(v -> filter.invoke(v.floatValue()));
            }
        }
        // Copies the survivors, in list order, into the primitive array the axis reads, and sets
        // entryCount to match its length.
        float[] values = new float[labels.size()];
        Iterator<Float> iterator = labels.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            values[i] = iterator.next();
            i++;
        }
        AxisBase axis = this.axis;
        axis.entries = values;
        axis.entryCount = values.length;
    }

    @Override
    public final void drawLabels(Canvas canvas, float positions, MPPointF anchor) {
        // Ignores the passed anchor: each label starts at its value's x.
        super.drawLabels(canvas, positions, new MPPointF(0f, 0f));
    }
}
