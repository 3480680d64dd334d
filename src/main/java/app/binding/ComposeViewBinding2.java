/*
 * Binds a layout whose one mapped view, the root, is a ComposeView, and has no variables to push
 * into it. A single dirty word is the only state: invalidateAll() sets it, hasPendingBindings()
 * reports it, and executeBindings() clears it without touching any view.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.tormetor.android.stocks.R;

public final class ComposeViewBinding2 extends ComposeBinding {

    /**
     * Starts at -1 (all bits set) and is replaced by 1 when the constructor calls invalidateAll();
     * every read and write holds this object's monitor.
     */
    public long mDirtyFlags = -1L;

    public ComposeViewBinding2(View root) {
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private ComposeViewBinding2(Object _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, ((ComposeView) bindings[0]));
        this.composeView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so hasPendingBindings() reports pending work until executeBindings() runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // Reports every variable id as handled but stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
