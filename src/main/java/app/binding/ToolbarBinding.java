/*
 * Abstract data binding that exposes a single toolbar view and observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public ToolbarBinding(Object _bindingComponent, View _root, Toolbar toolbar2) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar2;
    }
}
