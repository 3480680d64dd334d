package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;

/**
 * Fixes the first constructor argument of ViewDataBinding to 0 for every subclass.
 */
public abstract class ViewBindingBase extends w_2 {
    public ViewBindingBase(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
