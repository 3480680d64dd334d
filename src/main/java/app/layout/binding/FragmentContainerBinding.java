/*
 * Binds a layout made of a single FragmentContainerView and passes that view to
 * ComposeContainerBinding, which exposes it as container. There are no variables, so dirtyFlags is
 * the only state: invalidateAll() in the constructor sets it and queues a rebind, and
 * executeBindings() clears it.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.tormetor.android.stocks.R;

import app.binding.ComposeContainerBinding;

public final class FragmentContainerBinding extends ComposeContainerBinding {
    public long dirtyFlags;

    @Override
    public final boolean setVariable(int variableId, Object listener) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    public FragmentContainerBinding(View rootView) {
        // Asks for one slot and passes no id table, so slot 0 holds the one tagged view and
        // nothing else is looked up.
        super(null, rootView, (FragmentContainerView) ViewDataBinding.mapBindings(null, rootView, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        container.setTag(null);
        // Ties this binding to rootView under R.id.dataBinding.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
