/*
 * Tracks with one dirty flag whether layout_news_tag needs a pass. The constructor tags the root
 * and marks the binding dirty, invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears the flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;

/**
 * Binding of layout_news_tag: a tag row with no bound values, so a pass only clears the flags.
 */
public final class LayoutNewsTagBinding extends ViewDataBinding {
    public long mDirtyFlags = -1;

    public LayoutNewsTagBinding(View view) {
        // Zero observables, since the layout has nothing to watch.
        super(null, view, 0);
        view.setTag(null);
        // This tag lets DataBindingUtil.getBinding find this binding from its root.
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
