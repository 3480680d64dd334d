/*
 * Binds a close button to a PositionDetailsButtonItem and a PositionDetailsViewModel: the item
 * supplies the button's text, and a press asks the view model to load the profile's security.
 * setPosition and invalidateAll set dirty bits and request a rebind. executeBindings then applies
 * the text and, on a full rebind, the click callback. onClick reads the view model at the moment
 * it is called.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.common.domain.BoxedString;
import com.tormetor.android.stocks.common.domain.model.security.Security;
import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse;
import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsButtonItem;
import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsViewModel;
import com.tormetor.android.stocks.common.utils.extension.BoxedStringBindingAdapters;
import com.google.android.material.button.MaterialButton;

import app.listener.ClickCallback;
import app.ui.inputfilter.OnceValue;
import app.callbacks.ClickCallbackListener;

public final class PositionDetailsBinding4 extends PositionDetailsBinding3 implements ClickCallbackListener {

    /**
     * Bit 1 means a new position item and bit 4 a full invalidation.
     */
    public long dirtyFlags = -1;

    public final ClickCallback clickListener;

    public PositionDetailsBinding4(View view) {
        // Two slots: 0 the root ConstraintLayout, 1 the close button.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    private PositionDetailsBinding4(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[1]);
        this.closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickCallback(1, 2, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        return false;
    }

    @Override
    public final void setPosition(PositionDetailsButtonItem positionDetailsButtonItem) {
        this.position = positionDetailsButtonItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies observers of this binding that the position property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        PositionDetailsViewModel positionDetailsViewModel = this.viewModel;
        boolean hasViewModel = positionDetailsViewModel != null;
        if (hasViewModel) {
            // A missing view model, profile response or security makes the press do nothing.
            ProfileResponse profileResponse = positionDetailsViewModel.getProfileResponse();
            Security security = profileResponse != null ? profileResponse.getSecurity() : null;
            if ((security == null ? 0 : 1) == 0) {
                return;
            }
            // Sets the security, wrapped in a OnceValue, as the value of the view model's mutable
            // loading holder.
            positionDetailsViewModel.getMutableLoading().setValue(new OnceValue(security));
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        BoxedString text;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PositionDetailsButtonItem positionDetailsButtonItem = this.position;
        boolean bindClick = true;
        // Mask 5 is bits 1 and 4. Example: after setPosition alone the flags are 1, so the text is
        // read and set, while 1 & 4 is zero and the listener is left as it was.
        if ((flags & 5) == 0 || positionDetailsButtonItem == null) {
            text = null;
        } else {
            text = positionDetailsButtonItem.getText();
        }
        if ((5 & flags) != 0) {
            // A null item passes null text to the adapter.
            BoxedStringBindingAdapters.setText(this.closeButton, text);
        }
        if ((flags & 4) == 0) {
            bindClick = false;
        }
        if (bindClick) {
            this.closeButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
