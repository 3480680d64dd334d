/*
 * Binds a days-left string into a label. setDaysLeft stores the text, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then copies the stored text into the label when that bit or
 * the full-rebind bit 0x2 is set. The dirty bits are read and cleared under the object's lock, so
 * a change made while a pass runs is kept for the next pass.
 */
package app.binding;

import android.view.View;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DaysLeftBinding2 extends TextBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // This is the only id-mapped view. The label in slot 1 and the root in slot 0 are located
        // through the layout rather than through this table.
        sViewsWithIds.put(R.id.days_left_label, 2);
    }

    public DaysLeftBinding2(View root) {
        // Three slots, one more than the highest index, 2.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private DaysLeftBinding2(View root, Object[] bindings) {
        super(null, root, ((android.widget.TextView) bindings[1])
            );
        final android.widget.TextView viewModelText = ((android.widget.TextView) bindings[2]);
        this.label.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It is included in the 0x3 mask in executeBindings().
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
        // Returns false for every id, so the text can only be supplied through setDaysLeft.
        return false;
    }

    @Override
    public final void setDaysLeft(String text) {
        // The text is stored before the bit is set, so the pass this schedules reads the new
        // value.
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 41 is passed on to any callbacks observing this binding.
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A flag set after this copy survives in mDirtyFlags and triggers the next pass.
            mDirtyFlags = 0;
        }
        String text = this.text;

        // Example: after setDaysLeft alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // label is set. With flags at 0, the label is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
