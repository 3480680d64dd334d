package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.tormetor.android.stocks.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;

/**
 * Base layout binding.
 */
public abstract class LayoutOrderAnimationViewBinding extends w_2 {
    /**
     * Base for layouts whose only kept view is the root ConstraintLayout, exposed as container.
     */
    public LayoutOrderAnimationViewBinding(
        final Object bindingComponent,
        final View root,
        final ConstraintLayout container
    ) {
        super(0, root, bindingComponent);
        this.container = container;
    }

    public final ConstraintLayout container;

    /** Inflates layout_order_animation_view and binds it. */
    public static LayoutOrderAnimationViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates layout_order_animation_view into parent and binds it. */
    public static LayoutOrderAnimationViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (LayoutOrderAnimationViewBinding) w_2.l(inflater, R.layout.layout_order_animation_view, parent, attachToParent, null);
    }
}
