package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with no kept views or variables besides the root.
 */
public abstract class TextContentBinding extends ViewDataBinding {
    public TextContentBinding(
        final Object bindingComponent,
        final View root
    ) {
        super(0, root, bindingComponent);
    }
}
