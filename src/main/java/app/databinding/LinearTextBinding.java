/*
 * Fills a two-text row from the label and value strings held by TextRowBindingBase, observing no
 * data objects. setValue sets bit 2 and asks for a rebind; executeBindings then writes only the
 * texts whose bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tormetor.android.stocks.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LinearTextBinding extends TextRowBindingBase {

    public long mDirtyFlags = -1L;

    public LinearTextBinding(@NonNull View root) {
        // Three views are mapped: the root LinearLayout at index 0, the label at 1 and the value
        // at 2.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private LinearTextBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // Every variable id is rejected; values come in only through setValue or the label field.
        return false;
    }

    @Override
    public final void setValue(String value) {
        this.value = value;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.label;
        String str2 = this.value;
        // Bit 4 is the invalidateAll bit, so the label (mask 5) and the value (mask 6) are both
        // rewritten after a full invalidation, while a setValue call alone (flags 2) touches only
        // the value view.
        long j = flags & 5;
        if ((flags & 6) != 0) {
            TextViewBindingAdapter.setText(this.valueView, str2);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.labelView, str);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }
}
