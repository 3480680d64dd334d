/*
 * Binding for a scrolling text page with a title and a description. The views are found and
 * tagged, but nothing is bound, so each rebind only clears mDirtyFlags.
 */
package app.binding;

import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestStep3Binding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;

public final class TextContentBindingImpl extends LayoutEtfRiskTestStep3Binding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title and description get slots 1 and 2 of the 3; slot 0 is the root ScrollView.
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.descriptionTv, 2);
    }

    public long mDirtyFlags;

    public TextContentBindingImpl(final View view) {
        this(null, view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private TextContentBindingImpl(
        final Object bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        // Only the root is passed on; the text views stay in the bindings array and no field keeps
        // them.
        super(bindingComponent, root);
        mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single flag, 0x2, for a full refresh; no other bit is ever set in this class.
            mDirtyFlags = 0x2L;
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
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
