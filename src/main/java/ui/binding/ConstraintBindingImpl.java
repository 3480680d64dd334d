package ui.binding;


import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;

/**
 * Binding with no variables. setVariable() accepts any observable without storing it, onFieldChange() ignores every
 * change, and executeBindings() only clears the flags.
 */
public final class ConstraintBindingImpl extends ViewBindingBase {
    public long dirtyFlags;

    public ConstraintBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    /**
     * objArr[0] must be the root ConstraintLayout.
     */
    private ConstraintBindingImpl(View root, Object[] objArr) {
        super(root, null);
        // -1 marks every bit dirty until invalidateAll() replaces it with 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

}
