/*
 * Binds a crypto test step layout to its view model. The continue button shows a spinner while the
 * observed test state reports loading, and a click moves the view model to the next step. Changes
 * become bits in mDirtyFlags, set by invalidateAll (0x4) or by the LiveData observer through
 * onFieldChange (0x1), and executeBindings consumes them on the next rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;
import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestState;
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;

public final class CryptoPropTestStepBindingImpl extends CryptoPropTestBinding4 implements ClickCallbackListener {

    /**
     * Maps layout ids to slots in the array that mapBindings fills; slot 0 is the root and slot 1
     * the button, so these views take slots 2 to 4 of the 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.illustration, 2);
        sViewsWithIds.put(R.id.step_four_title, 3);
        sViewsWithIds.put(R.id.step_four_body, 4);
    }

    public final ClickCallback mClickListener;
    public long mDirtyFlags;

    public CryptoPropTestStepBindingImpl(final View view) {
        this(null, view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private CryptoPropTestStepBindingImpl(
        final Object bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        super(bindingComponent, root, (SpinnerButton) bindings[1]);
        mDirtyFlags = -1L;
        this.continueButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets later lookups on the same view return this
        // instance instead of binding again.
        root.setTag(R.id.dataBinding, this);
        // The click callback gets this binding as its listener, so button clicks end up in onClick
        // below.
        mClickListener = new ClickCallback(1, 2, this);
        // Replaces the -1 set above with bit 0x4 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelPropTestState((LiveData<CryptoPropTestState>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelPropTestState(final LiveData<CryptoPropTestState> viewModelPropTestState, final int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    // Sets bit 0x1 only, so the next pass re-reads the loading flag but does not
                    // reattach the click listener.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean booleanViewModelPropTestStateIsLoading = false;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that lands during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CryptoPropTestViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            {
                // read viewModel != null ? viewModel.propTestState : null
                final LiveData viewModelPropTestState = ((viewModel != null) ? viewModel.propTestState : null);

                // Observes the current LiveData in slot 0 and replaces any earlier one; with a
                // null view model the slot is cleared.
                updateLiveDataRegistration(0, viewModelPropTestState);
                CryptoPropTestState viewModelPropTestStateValue = null;
                if (viewModelPropTestState != null) {
                    viewModelPropTestStateValue = (CryptoPropTestState) viewModelPropTestState.getValue();
                }
                // If the view model, its LiveData or the value is null, isLoading stays false and
                // the spinner is turned off.
                if (viewModelPropTestStateValue != null) {

                    // read viewModel.propTestState value's isLoading
                    booleanViewModelPropTestStateIsLoading = viewModelPropTestStateValue.isLoading;
                }
            }
        }

        // Only the full refresh from invalidateAll attaches the listener. For example, a state
        // change gives dirtyFlags 0x1, and 0x1 & 0x4 is 0, so this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.continueButton.setOnClickListener(this.mClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.tormetor.android.stocks.ui.button.widget.SpinnerButtonBindingAdapters.setLoading(this.continueButton, booleanViewModelPropTestStateIsLoading);
        }
    }

    // callback impls
    @Override
    public final void onClick(final int sourceId) {
        final CryptoPropTestViewModel viewModel = this.viewModel;

        if ((viewModel != null)) {
            viewModel.goToNextStep();
        }
    }
}
