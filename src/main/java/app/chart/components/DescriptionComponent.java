package app.chart.components;

import android.graphics.Paint;

import app.chart.utils.ChartUtils;

public final class DescriptionComponent extends ComponentBase {
    /**
     * the text used in the description
     */
    public String description = "Description Label";

    /**
     * the alignment of the description text
     */
    public final Paint.Align alignment = Paint.Align.RIGHT;

    /**
     * Uses 8dp instead of the 10dp base size. The offsets keep the raw 5f.
     */
    public DescriptionComponent() {
        // default size
        this.textSize = ChartUtils.dpToPixels(8f);
    }
}
