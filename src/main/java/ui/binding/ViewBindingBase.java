/*
 * Base for bindings with no observable fields: it passes 0 local fields to ViewDataBinding, taking
 * the root before the component.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
