/*
 * Binds a delete confirmation layout made of a root ConstraintLayout, a title, a description and
 * delete and cancel buttons, and hands the four child views to FourViewBindingBase. The
 * constructor maps the views in one pass through idIndex, tags the root view with this binding and
 * calls invalidateAll() to queue a rebind. No variables or observed fields feed the views, so
 * executeBindings() only clears dirtyFlags. dirtyFlags is the binding's only mutable state and is
 * read and written under the instance lock.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.google.android.material.button.MaterialButton;

public final class DeleteDialogBinding extends FourViewBindingBase {
    /**
     * Maps each child view id to its slot in the array that mapBindings returns. These numbers
     * must match the indices cast in the constructor, and slot 0 stays free for the root layout.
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
        // Always false, so no field change ever marks this binding dirty.
        return false;
    }

    public DeleteDialogBinding(View rootView) {
        // The 5 is the length of the returned array: the root at 0 and the four ids from idIndex
        // at 1 to 4.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, idIndex));
    }

    // The layout's views are mapped once and shared by all steps below
    private DeleteDialogBinding(View rootView, Object[] bindings) {
        // title (slot 1) is passed as titleView and description (slot 2) as descriptionView;
        // cancel_button (slot 4) as primaryButton and delete_button (slot 3) as secondaryButton.
        super(rootView, (TextView) bindings[1], (TextView) bindings[2], (MaterialButton) bindings[4], (MaterialButton) bindings[3], null);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndex = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.description, 2);
        sparseIntArray.put(R.id.delete_button, 3);
        sparseIntArray.put(R.id.cancel_button, 4);
    }
}
