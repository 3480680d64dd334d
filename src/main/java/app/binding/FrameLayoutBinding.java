/*
 * Binds a layout whose only mapped view is a root FrameLayout and which has no variables, so a
 * rebind just clears the dirty flag. setVariable accepts any id and onFieldChange reports no
 * change. The flag only tracks whether a rebind is still pending.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;

public final class FrameLayoutBinding extends ViewOnlyBinding {

    public long dirtyFlags;

    public FrameLayoutBinding(View view) {
        // One binding slot, index 0, the root FrameLayout.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private FrameLayoutBinding(View view, Object[] bindings) {
        super(view, null);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the data binding library can look it up from
        // that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
