/*
 * Holds settings shared by chart components: an enabled flag, x and y offsets, typeface, text size
 * in pixels and text color.
 */
package app.chart.components;

import android.graphics.Color;
import android.graphics.Typeface;

import app.chart.utils.ChartUtils;

public abstract class ComponentBase {
    public boolean enabled = true;
    public float xOffset = 5f;
    public float yOffset = 5f;
    public Typeface typeface = null;
    public float textSize = ChartUtils.dpToPixels(10f);
    public int textColor = Color.BLACK;
}
