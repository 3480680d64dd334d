/*
 * Wraps the create-account item layout in a binding that has no variables. The constructor maps
 * the root's views into four slots, passes the label in slot 3 to the superclass and registers
 * itself on the root. After that, the dirty flag only records that a rebind is pending.
 */
package app.binding;

import android.view.View;

import com.tormetor.android.stocks.R;

public final class CreateAccountItemBinding extends SingleViewBinding {

    /**
     * Maps layout ids to slot indexes in the array that mapBindings fills. Slot 0 is the root, and
     * slots 1 to 3 come from these ids.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_image, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.create_account_label, 3);
    }

    public CreateAccountItemBinding(View root) {
        // The 4 is the slot count and must exceed the highest index in sViewsWithIds (3).
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private CreateAccountItemBinding(View root, Object[] bindings) {
        super(null, root, ((android.widget.TextView) bindings[3])
            );
        final android.widget.TextView viewModelSubtitle = ((android.widget.TextView) bindings[2]);
        final androidx.appcompat.widget.AppCompatImageView viewModelImage = ((androidx.appcompat.widget.AppCompatImageView) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // executeBindings applies nothing, so this bit only makes hasPendingBindings
                // report true until the scheduled pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view receives a value, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
