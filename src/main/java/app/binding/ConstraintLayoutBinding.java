package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;

/**
 * Base layout binding.
 */
public abstract class ConstraintLayoutBinding extends w_2 {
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
