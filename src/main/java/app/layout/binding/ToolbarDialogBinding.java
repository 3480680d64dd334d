/*
 * Binds a dialog layout that has a toolbar, a title, a description, and tutorial and no-thanks
 * buttons, handing all five child views to ToolbarDialogBindingBase. The constructor maps six
 * slots through idIndex, stores this binding on the root view under R.id.dataBinding and calls
 * invalidateAll() to set dirtyFlags and request a rebind. executeBindings() clears the flags
 * without touching any view.
 */
package app.layout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.google.android.material.button.MaterialButton;

public final class ToolbarDialogBinding extends ToolbarDialogBindingBase {
    /**
     * View ids mapped to slots 1 through 5. The constructor's casts rely on these exact numbers.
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

    public ToolbarDialogBinding(View rootView) {
        // Six slots: the root ConstraintLayout at 0 plus the five ids from idIndex.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 6, null, idIndex));
    }

    // The layout's views are mapped once and shared by all steps below
    private ToolbarDialogBinding(View rootView, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: description 3,
        // tutorial 4, no thanks 5, title 2, toolbar 1.
        super(null, rootView, (TextView) bindings[3], (MaterialButton) bindings[4],
                (MaterialButton) bindings[5], (TextView) bindings[2],
                (Toolbar) bindings[1]);
        // Starts with every bit set. invalidateAll() below narrows it to 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndex = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.description, 3);
        sparseIntArray.put(R.id.go_to_tutorial_button, 4);
        sparseIntArray.put(R.id.no_thanks_button, 5);
    }
}
