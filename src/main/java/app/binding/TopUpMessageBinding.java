/*
 * Binding for a top-up message layout with two message texts and two buttons. setVariable and
 * onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * them under the lock, then sets each button's click listener to null when its bits are present.
 * Bits are 1 = variable set or whole change, 2 = field 110, 4 = field 108, 8 = full pass from
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.google.android.material.button.MaterialButton;

public final class TopUpMessageBinding extends ImageTextBinding {

    public long mDirtyFlags;

    public TopUpMessageBinding(View view) {
        // Five views are mapped; sViewsWithIds places the top_up_message and search_message views
        // at indexes 3 and 4, which the constructor hands to the super constructor as its first
        // two views.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, TopUpMessageBinding.sViewsWithIds));
    }

    // Receives the views mapped from the layout once, so they can be handed to the super constructor.
    private TopUpMessageBinding(View view, Object[] p) {
        super(view, (TextView) p[4], (TextView) p[3], (MaterialButton) p[2], (MaterialButton) p[1], null);
        this.mDirtyFlags = -1L;
        ((MaterialButton) this.primaryText).setTag(null);
        ((MaterialButton) this.secondaryText).setTag(null);
        ((ConstraintLayout) p[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.v_2.k(observable);
        updateRegistration(0, (androidx.databinding.Observable) null);
        this.viewModel = null;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long s;
        synchronized (this) {
            s = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        android.support.v4.media.session.a.G(this.viewModel);
        if ((0xfL & s) != 0L) {
            long secondaryTextFlags = s & 0xdL;
            long searchButtonFlags = s & 0xbL;
        }
        // Example: field 108 changes, so s = 4; 4 & 0xd is nonzero and primaryText's listener is
        // reset, while 4 & 0xb is zero and secondaryText is left unchanged.
        if ((s & 0xdL) != 0L) {
            ((MaterialButton) this.primaryText).setOnClickListener(null);
        }
        if ((s & 0xbL) != 0L) {
            ((MaterialButton) this.secondaryText).setOnClickListener(null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int field) {
        // Only slot 0 is handled; field 0 sets bit 1, which both masks include, so both listeners
        // are reset on the next pass.
        if (fieldId != 0) return false;
        android.support.v4.media.session.a.G(obj);
        if (field != 0) {
            if (field == 110) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
            if (field == 108) {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_up_message, 3);
        sViewsWithIds.put(R.id.search_message, 4);
    }
}
