/*
 * Binding for a layout with a toolbar, a content container, and title and content texts, and it
 * binds no data. setVariable() accepts any id without storing it, onFieldChange() ignores
 * everything, and executeBindings() only clears the single full-rebind bit that invalidateAll()
 * sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;

public final class ToolbarContentBinding extends ToolbarBinding {
    // Layout view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // Only indices 1 to 4 are looked up by id; index 0 is the root, which the constructor
        // casts to ConstraintLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
    }

    public ToolbarContentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private ToolbarContentBinding(View view, Object[] objArr) {
        // Of the mapped views, only the toolbar is handed to the parent binding.
        super(null, view, (Toolbar) objArr[1]);
        TextView contentView = (TextView) objArr[4];
        LinearLayout contentLayout = (LinearLayout) objArr[2];
        TextView titleView = (TextView) objArr[3];
        ((ConstraintLayout) objArr[0]).setTag(null);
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
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all a rebind does, after which hasPendingBindings() returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
