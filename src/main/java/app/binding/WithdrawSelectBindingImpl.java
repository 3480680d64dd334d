/*
 * Fills the bank account list. setVariable stores and observes the view model, and each rebind
 * hands the view model's adapter to the RecyclerView. Property changes arrive through
 * onFieldChange and set bit 0x1 or 0x2, and a full refresh sets 0x4. executeBindings resets the
 * adapter for any of these bits but enables nested scrolling only on the full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingAdapters;
import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.transfer.withdraw.select.BankAccountSelectionBinding;
import com.tormetor.android.stocks.features.all.transfer.withdraw.select.BankAccountSelectionHandler;

public final class WithdrawSelectBindingImpl extends WithdrawSelectBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar needs an id entry; the RecyclerView takes slot 1 and the root slot 0 of
        // the 3.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public long mDirtyFlags;

    public WithdrawSelectBindingImpl(final View view) {
        this(null, view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private WithdrawSelectBindingImpl(
        final Object bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (Toolbar) bindings[2]);
        mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final boolean setVariable(int variableId, final Object variable) {
        // Casts without checking variableId, so any value passed in must be a
        // BankAccountSelectionBinding or null.
        final BankAccountSelectionBinding viewModel = (BankAccountSelectionBinding) variable;
        // Observes the view model in slot 0 so its property changes come back through
        // onFieldChange; null clears the slot.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModel((BankAccountSelectionBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(final BankAccountSelectionBinding viewModel, final int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A change to property id 6 sets 0x2, which still falls in mask 0x7 and makes the next
            // pass reload the adapter.
            case 6 : {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock keeps a property change made during binding for
            // the next pass.
            mDirtyFlags = 0;
        }
        final BankAccountSelectionBinding viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                {
                    // read viewModel != null ? viewModel.adapterDelegate's value : null
                    final BankAccountSelectionHandler viewModelAdapterProperty = ((viewModel != null)
                            ? (BankAccountSelectionHandler) viewModel.getAdapter() : null);

                    // A null view model passes a null adapter to the list.
                    BindingAdapters.setAdapter(this.recyclerView, viewModelAdapterProperty);
                }
            }
        }
        // Example: after setVariable alone, dirtyFlags is 0x1. Since 0x1 & 0x7 is nonzero the
        // adapter is reset, but 0x1 & 0x4 is 0, so nested scrolling is set only on the initial
        // pass or an invalidateAll pass.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setNestedScrollingEnabled(this.recyclerView, true);
        }
    }
}
