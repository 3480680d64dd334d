/*
 * Shows a PositionRowItem as a label and a value: executeBindings reads the item's BoxedString
 * label into the title view and its string value into the value view. Both views are written
 * together from one dirty check. The base viewModel field has no change tracking of its own, so in
 * this class only invalidateAll marks the binding dirty. setVariable and onFieldChange both return
 * false.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.common.domain.BoxedString;
import com.tormetor.android.stocks.features.all.portfolio.position.PositionRowItem;
import com.tormetor.android.stocks.common.utils.extension.BoxedStringBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PositionHeaderBinding extends PositionSummaryBinding {

    public long dirtyFlags;

    public PositionHeaderBinding(View view) {
        // Slots: 0 the root ConstraintLayout, 1 the title view, 2 the value view.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private PositionHeaderBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String str;
        BoxedString boxedString;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PositionRowItem positionRowItem = this.viewModel;
        // Mask 3 covers bit 2, the value invalidateAll sets. With no item, both views get null
        // text.
        if ((flags & 3) != 0) {
            if (positionRowItem != null) {
                str = positionRowItem.getValue();
                boxedString = positionRowItem.getLabel();
            } else {
                boxedString = null;
                str = null;
            }
        } else {
            str = null;
            boxedString = null;
        }
        if ((flags & 3) != 0) {
            // The label goes through the BoxedString adapter and the value through the plain
            // TextView adapter.
            BoxedStringBindingAdapters.setText(this.titleView, boxedString);
            TextViewBindingAdapter.setText(this.valueView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits, including the -1 set in the constructor.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
