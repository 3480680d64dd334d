package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;

/**
 * Base binding with only the root view and no fields.
 */
public abstract class ViewOnlyBinding extends w_2 {
    public ViewOnlyBinding(final View root, final Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
