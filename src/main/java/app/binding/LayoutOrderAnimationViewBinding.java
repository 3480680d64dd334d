package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.tormetor.android.stocks.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base layout binding.
 */
public abstract class LayoutOrderAnimationViewBinding extends ViewDataBinding {
    /**
     * Base for layouts whose only kept view is the root ConstraintLayout, exposed as container.
     */
    public LayoutOrderAnimationViewBinding(
        final Object bindingComponent,
        final View root,
        final ConstraintLayout container
    ) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    public final ConstraintLayout container;

    /** Inflates layout_order_animation_view and binds it. */
    public static LayoutOrderAnimationViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates layout_order_animation_view into parent and binds it. */
    public static LayoutOrderAnimationViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (LayoutOrderAnimationViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_order_animation_view, parent, attachToParent, null);
    }
}
