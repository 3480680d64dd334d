/*
 * Finds the picker's container in the inflated view and hands it to the base binding, then keeps
 * one dirty flag for the rebind cycle. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. setVariable and onFieldChange
 * accept nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;

/**
 * Binding of layout_timeframe_picker_view: the container that the picker fills with one button per
 * time frame. It binds no values, so a pass only clears the flags.
 */
public final class LayoutTimeframePickerViewBinding extends databinding.LayoutTimeframePickerViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding counts as pending before invalidateAll
     * narrows the value to 1.
     */
    public long mDirtyFlags = -1;

    static {
        // The container's id goes to index 1 of the array that mapBindings fills, and the
        // constructor hands that entry to the base binding.
        sViewsWithIds.put(R.id.time_frame_picker_container, 1);
    }

    public LayoutTimeframePickerViewBinding(View view) {
        // 2 is the array's size: index 0 holds the LinearLayout whose tag is cleared, and index 1
        // holds the container.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
    }

    private LayoutTimeframePickerViewBinding(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding return this binding for the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
