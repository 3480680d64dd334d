package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.w_2;

/**
 * Exposes the toolbar view of its layout. The view is fixed at construction.
 */
public abstract class ToolbarBinding extends w_2 {
    public final Toolbar toolbar;

    public ToolbarBinding(Object _bindingComponent, View _root, Toolbar toolbar2) {
        super(0, _root, _bindingComponent);
        this.toolbar = toolbar2;
    }
}
