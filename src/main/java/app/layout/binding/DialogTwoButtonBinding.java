/*
 * Binds a two-button dialog layout with a title, a description, and quit and cancel buttons. Only
 * the two buttons reach TwoButtonBindingBase: cancel_button becomes primaryButton and quit_button
 * becomes secondaryButton. The constructor maps five slots in one pass, registers this binding as
 * the root view's dataBinding tag and queues a rebind. executeBindings() does no view work and
 * just clears dirtyFlags, so hasPendingBindings() reports true from invalidateAll() until the next
 * executeBindings().
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.google.android.material.button.MaterialButton;

public final class DialogTwoButtonBinding extends TwoButtonBindingBase {
    /**
     * Slot numbers for each view id. The constructor casts by these indices, so changing one here
     * means changing the matching cast.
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

    public DialogTwoButtonBinding(View rootView) {
        // The array has five slots: slot 0 for the root and slots 1 to 4 as listed in idIndex.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, idIndex));
    }

    // The layout's views are mapped once and shared by all steps below
    private DialogTwoButtonBinding(View rootView, Object[] bindings) {
        super(rootView, (MaterialButton) bindings[4], (MaterialButton) bindings[3], null);
        TextView descriptionView = (TextView) bindings[2];
        TextView titleView = (TextView) bindings[1];
        // Starts with every bit set. invalidateAll() below narrows it to 1 before calling requestRebind().
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found again
        // from that view.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndex = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.description, 2);
        sparseIntArray.put(R.id.quit_button, 3);
        sparseIntArray.put(R.id.cancel_button, 4);
    }
}
