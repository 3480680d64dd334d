/*
 * Base holding a toolbar, a title text view and an action MaterialButton, with no bound variables
 * or observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ToolbarButtonBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final TextView titleView;

    public final Toolbar toolbar;

    /**
     * Arguments map in order to the title view, the action button and the toolbar.
     */
    public ToolbarButtonBinding(Object obj, View view, TextView textView, MaterialButton materialButton, Toolbar toolbar) {
        super(obj, view, 0);
        this.titleView = textView;
        this.actionButton = materialButton;
        this.toolbar = toolbar;
    }
}
