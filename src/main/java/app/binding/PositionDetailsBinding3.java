/*
 * Base binding for a position details close button, holding the button plus position and view
 * model variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsButtonItem;
import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Base binding.
 */
public abstract class PositionDetailsBinding3 extends ViewDataBinding {
    public PositionDetailsBinding3(
        final Object bindingComponent,
        final View root,
        final MaterialButton closeButton
    ) {
        // Zero observed field slots, so nothing here is watched for changes.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
    }

    public abstract void setPosition(PositionDetailsButtonItem position);

    public final MaterialButton closeButton;

    public PositionDetailsButtonItem position;

    /**
     * A plain field with no setter in this class, so assigning it alone schedules no rebind.
     */
    public PositionDetailsViewModel viewModel;
}
