/*
 * Binds a two-text, one-button layout to the CryptoPropTestViewModel held by the base class. The
 * constructor collects the views with mapBindings and marks the binding dirty through
 * invalidateAll. The next executeBindings then attaches the click callback to continueButton, and
 * a click comes back through onClick to the model's goToNextStep. setVariable and onFieldChange
 * accept nothing, so only invalidateAll ever sets a dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;

public final class CryptoPropTestBinding3 extends CryptoPropTestBaseBinding implements ClickCallbackListener {

    /**
     * Views that have an id but no binding tag: mapBindings places title at index 2 and body at
     * index 3 of its array.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.title, 2);
        viewIndexMap.put(R.id.body, 3);
    }

    public long dirtyFlags = -1L;

    public final ClickCallback callback;

    public CryptoPropTestBinding3(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIndexMap));
    }

    // The array holds the layout's views by their binding index.
    private CryptoPropTestBinding3(final View root, final Object[] mapBindings) {
        // Index 3 (body) and index 1 (the button) go to the base class, and index 0 is the root
        // ConstraintLayout.
        super(null, root, (TextView) mapBindings[3], (SpinnerButton) mapBindings[1]);

        final TextView titleView = (TextView) mapBindings[2];
        this.continueButton.setTag(null);
        ((ConstraintLayout)mapBindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        callback = new ClickCallback(1, 2, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings reads, so after invalidateAll the next rebind
            // attaches the listener again.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            continueButton.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void onClick(final int handlerIndex) {
        final CryptoPropTestViewModel promo = this.propTestModel;
        // A click that arrives while no model is set does nothing.
        if (promo != null) promo.goToNextStep();
    }
}
