package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;

/**
 * Base binding that exposes only the toolbar view taken from the inflated layout.
 */
public abstract class ToolbarBinding2 extends w_2 {
    public final Toolbar toolbar;

    public ToolbarBinding2(final Object bindingComponent, final View root,
                           final Toolbar toolbar) {
        super(0, root, bindingComponent);
        this.toolbar = toolbar;
    }
}
