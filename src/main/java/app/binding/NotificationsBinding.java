package app.binding;

import android.view.View;

import com.tormetor.android.stocks.R;

/**
 * This layout has no binding expressions. The binding only exposes the recycler and toolbar views.
 */
public final class NotificationsBinding extends RecyclerToolbarBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.notifications_recycler_view, 2);
    }

    public NotificationsBinding(View root) {
        this(root, androidx.databinding.w_2.p(root, 3, null, sViewsWithIds));
    }
    private NotificationsBinding(View root, Object[] bindings) {
        super(null, root, ((androidx.recyclerview.widget.RecyclerView) bindings[2]), ((androidx.appcompat.widget.Toolbar) bindings[1])
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x2 is the only bit ever set. h() just clears it, since there is nothing to apply.
        m();
    }

    @Override
    public final void m() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        t();
    }

    @Override
    public final boolean k() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean A(androidx.databinding.BaseObservable observable) {
        // Rejects every variable; no observable is stored.
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
