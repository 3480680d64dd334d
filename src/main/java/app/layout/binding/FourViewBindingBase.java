/*
 * Holds a dialog layout's title, description and two button views as final fields. A subclass
 * fills them once from its mapped views, and callers then read them without any lookup. The 0
 * passed to ViewDataBinding is the number of observed local fields, which here is none.
 */
package app.layout.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FourViewBindingBase extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public final TextView titleView;
    public final TextView descriptionView;

    public FourViewBindingBase(View view, TextView titleView, TextView descriptionView, MaterialButton primaryButton, MaterialButton secondaryButton, Object obj) {
        super(obj, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }
}
