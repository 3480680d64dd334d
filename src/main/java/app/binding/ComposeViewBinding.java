/*
 * Data binding for a layout whose only mapped view is a ComposeView, which is handed to the
 * superclass as the container. It has no variables and observes no fields, so its single dirty bit
 * only records that a pass of executeBindings() is still owed; that pass updates no views and just
 * clears the flag.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.tormetor.android.stocks.R;

public final class ComposeViewBinding extends ComposeContainerBinding
{
    public long mDirtyFlags;
    
    public ComposeViewBinding(final View root) {
        super(null, root, (ComposeView)androidx.databinding.ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        ((ComposeView)this.container).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        // Replaces the -1 set above with bit 0x1 and requests a rebind, so hasPendingBindings()
        // stays true until executeBindings() runs.
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        return true;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
