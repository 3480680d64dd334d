package app.chart.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.Legend;

/**
 * This class holds all information that is needed to draw one entry
 * inside the legend.
 */
public final class LegendEntry {
    /**
     * the text form of the legend entry
     */
    public final String label;

    /**
     * the format of the form that is drawn in front of the legend entry
     */
    public Legend.LegendForm form = Legend.LegendForm.DEFAULT;

    /**
     * the size of the form that represents this entry
     */
    public float formSize = Float.NaN;

    /**
     * the width of the form that represents this entry (only line forms)
     */
    public float formLineWidth = Float.NaN;

    /**
     * the line dash configuration of the form that represents this entry (only line forms)
     */
    public DashPathEffect formLineDashEffect = null;

    /**
     * optional form color
     */
    public int formColor = 1122867;

    /**
     * Every field is assigned here, so the field initializer values never survive construction.
     */
    public LegendEntry(String label, Legend.LegendForm form, float formSize, float formLineWidth, int formColor) {
        this.label = label;
        this.form = form;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        // Always starts null. It is not final, so a dash effect can only be set afterwards.
        this.formLineDashEffect = null;
        this.formColor = formColor;
    }

}
