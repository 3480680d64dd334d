package app.chart.formatting;

import android.content.Context;

import identity.Identifiable;

/**
 * Provides a label text built with the help of a Context.
 */
public abstract class AxisLabelFormatter implements Identifiable {
    /**
     * Returns the label text.
     *
     * @param context The app's Context.
     * @return The label text.
     */
    public abstract CharSequence getLabel(Context context);

    /**
     * This class never calls it, so implementations decide what refreshing means.
     */
    public abstract void refresh();
}
