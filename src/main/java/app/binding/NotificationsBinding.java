/*
 * Attaches a binding with no variables to the notifications layout. The constructor maps the
 * toolbar and the recycler view into slots and passes them to the superclass. The remaining
 * methods only track a pending-rebind flag.
 */
package app.binding;

import android.view.View;

import com.tormetor.android.stocks.R;

public final class NotificationsBinding extends RecyclerToolbarBindingBase {

    /**
     * Slots 1 and 2 come from these ids, and slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.notifications_recycler_view, 2);
    }

    public NotificationsBinding(View root) {
        // Three slots, one more than the highest index, 2.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private NotificationsBinding(View root, Object[] bindings) {
        super(null, root, ((androidx.recyclerview.widget.RecyclerView) bindings[2]), ((androidx.appcompat.widget.Toolbar) bindings[1])
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up again from the root view.
        root.setTag(R.id.dataBinding, this);
        // 0x2 is the only bit ever set. executeBindings() just clears it, since there is nothing to apply.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Every variable id is rejected, so the binding never holds a model.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change is ever handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
