package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base layout binding.
 */
public abstract class ConstraintLayoutBinding extends ViewDataBinding {
    /**
     * Base for layouts whose only kept view is the root ConstraintLayout, exposed as layoutRoot.
     */
    public ConstraintLayoutBinding(
        final Object bindingComponent,
        final View root,
        final ConstraintLayout layoutRoot
    ) {
        super(0, root, bindingComponent);
        this.layoutRoot = layoutRoot;
    }

    public final ConstraintLayout layoutRoot;
}
