/*
 * Base binding that holds a single Toolbar view; it passes zero local field ids to
 * ViewDataBinding, so it observes no models.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public final Toolbar toolbar;

    public ToolbarBinding2(final Object bindingComponent, final View root,
                           final Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
    }
}
