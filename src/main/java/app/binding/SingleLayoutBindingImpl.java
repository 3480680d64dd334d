/*
 * Binding for a layout whose only mapped view is its root ConstraintLayout, passed to the base as
 * container. It binds no data, so a rebind just clears its dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;

public final class SingleLayoutBindingImpl extends LayoutOrderAnimationViewBinding {

    public long mDirtyFlags;

    public SingleLayoutBindingImpl(final View view) {
        // One slot and no id map, so only the root view is collected.
        this(null, view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private SingleLayoutBindingImpl(
        final Object bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        // Slot 0 is both the root view and container.
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        mDirtyFlags = -1L;
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; hasPendingBindings stays true until executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply, so clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
