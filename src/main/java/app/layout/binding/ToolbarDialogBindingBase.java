/*
 * Holds a dialog's toolbar, title, description and two action buttons as final fields set once in
 * the constructor. The constructor takes the description first and the title second to last, so a
 * subclass must pass views in that parameter order. Because both are TextViews, swapping them
 * still compiles but binds each view to the other field.
 */
package app.layout.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ToolbarDialogBindingBase extends ViewDataBinding {
    public static final int defaultFlags = 0;
    public final TextView descriptionView;

    public final MaterialButton tutorialButton;
    public final MaterialButton noThanksButton;

    public final TextView titleView;
    public final Toolbar toolbar;

    public ToolbarDialogBindingBase(Object obj, View view, TextView descriptionView, MaterialButton tutorialButton, MaterialButton noThanksButton,
                                    TextView titleView, Toolbar toolbar) {
        super(obj, view, 0);
        this.descriptionView = descriptionView;
        this.tutorialButton = tutorialButton;
        this.noThanksButton = noThanksButton;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
}
