/*
 * Base for the order animation screen binding. It holds the animation view, the recycler view, the
 * action button and the tag model, and reserves one observable slot.
 */
package app.binding;

import android.view.View;

public abstract class OrderAnimationBinding extends androidx.databinding.ViewDataBinding {

    public final com.tormetor.android.stocks.features.all.order.confirmation.OrderAnimationView animationView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public com.tormetor.android.stocks.features.all.experimental.OrderTagViewModel mViewModel;
    /**
     * The recycler view comes before the action button in the parameter list, unlike in the field
     * order.
     */
    public OrderAnimationBinding(Object _bindingComponent, View _root, com.tormetor.android.stocks.features.all.order.confirmation.OrderAnimationView animationView, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.button.MaterialButton actionButton) {
        super(_bindingComponent, _root, 1);
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

}
