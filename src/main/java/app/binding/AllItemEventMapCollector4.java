/*
 * Holds the order confirmation layout's views and its view model for the concrete binding that
 * extends this abstract class. That subclass passes the views to the constructor, which stores
 * each one as a final field. setViewBinder routes the model through setVariable, so the subclass's
 * handling of BR.viewModel decides what is shown.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.tormetor.android.stocks.BR;
import com.tormetor.android.stocks.features.all.order.confirmation.ConfirmationViewModel;
import com.tormetor.android.stocks.features.all.order.confirmation.OrderAnimationView;

/**
 * Base of the order confirmation layout's binding: its views, in the order the layout's binding
 * passes them, and the confirmation's view model.
 */
public abstract class AllItemEventMapCollector4 extends androidx.databinding.ViewDataBinding {
    public final OrderAnimationView animationView;
    public final MaterialButton doneButton;
    public final TextView executionTimeView;
    public final TextView feeView;
    public final TextView orderAmountView;
    public final TextView orderPlacedLabelView;
    public final TextView productNameView;
    public final TextView tobView;
    public ConfirmationViewModel viewModel;

    public AllItemEventMapCollector4(Object bindingComponent, View root, OrderAnimationView animationView, MaterialButton doneButton,
                                     TextView executionTimeView, TextView feeView, TextView orderAmountView,
                                     TextView orderPlacedLabelView, TextView productNameView, TextView tobView) {
        // The 1 gives the base class one local observable slot to track.
        super(bindingComponent, root, 1);
        this.animationView = animationView;
        this.doneButton = doneButton;
        this.executionTimeView = executionTimeView;
        this.feeView = feeView;
        this.orderAmountView = orderAmountView;
        this.orderPlacedLabelView = orderPlacedLabelView;
        this.productNameView = productNameView;
        this.tobView = tobView;
    }

    /**
     * This goes through setVariable rather than assigning viewModel directly, so the subclass can
     * register the model and schedule a rebind.
     */
    public void setViewBinder(ConfirmationViewModel viewModel) {
        setVariable(BR.viewModel, viewModel);
    }
}
