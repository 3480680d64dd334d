/*
 * Binds a FrameLayout that holds a navigation FragmentContainerView and a ProgressBar, and passes
 * only the ProgressBar on to ProgressLayoutBindingBase. The constructor maps three slots through
 * idIndex, ties the binding to the root view's dataBinding tag and calls invalidateAll() to queue
 * a rebind. setVariable() stores nothing and onFieldChange() returns false, so executeBindings()
 * has nothing to apply and only resets dirtyFlags to 0.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.tormetor.android.stocks.R;

public final class NavContainerProgressBinding extends ProgressLayoutBindingBase {
    /**
     * Maps nav_container to slot 1 and progress_bar to slot 2, matching the casts in the
     * constructor.
     */
    public static final SparseIntArray idIndex;
    public long dirtyFlags;

    @Override
    public final boolean setVariable(int variableId, Object listener) {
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
            return this.dirtyFlags != 0L;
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
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    public NavContainerProgressBinding(View rootView) {
        // The 3 covers the root at slot 0 and the two ids in idIndex.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 3, null, idIndex));
    }

    // The layout's views are mapped once and shared by all steps below
    private NavContainerProgressBinding(View rootView, Object[] bindings) {
        super(null, rootView, (ProgressBar) bindings[2]);
        FragmentContainerView navContainer = (FragmentContainerView) bindings[1];
        // Starts with every bit set. invalidateAll() below sets it to 1 and then calls requestRebind().
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers this binding on rootView under R.id.dataBinding so it can be found again from
        // the view.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndex = sparseIntArray;
        sparseIntArray.put(R.id.nav_container, 1);
        sparseIntArray.put(R.id.progress_bar, 2);
    }
}
