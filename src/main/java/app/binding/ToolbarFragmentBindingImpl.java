/*
 * Binding for a layout with a toolbar over a fragment container. It keeps the toolbar and binds no
 * data, so a rebind only clears its one dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;

public final class ToolbarFragmentBindingImpl extends ToolbarBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar takes slot 1 and the container slot 2 of 3; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    public long mDirtyFlags;

    public ToolbarFragmentBindingImpl(final View view) {
        this(null, view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private ToolbarFragmentBindingImpl(
        final Object bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        // Only the toolbar is handed to the base; the fragment container has a slot but no field.
        super(bindingComponent, root, (Toolbar) bindings[1]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        // Reports any variable as handled and stores nothing.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 marks the full refresh, and executeBindings resets it to 0.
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
        // Always false, since nothing is registered for observation.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
