/*
 * Base binding with no views or variables; its constructor takes the root before the binding
 * component.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {
    public ViewOnlyBinding(final View root, final Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
