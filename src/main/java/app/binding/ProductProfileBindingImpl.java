/*
 * Binds the product profile layout by handing the current formatter to the chart view and hiding
 * the retry button on a full refresh. Nothing is registered for observation, so onFieldChange
 * never marks anything dirty, and bit 0x2 in mDirtyFlags marks the full refresh from
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.money.format.LocalizedFormatter;
import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.product.widget.ProductProfileChartView;
import com.tormetor.android.stocks.features.all.product.widget.TimeFramePickerView;
import com.google.android.material.button.MaterialButton;

public final class ProductProfileBindingImpl extends ProductProfileBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These are slots 3 to 7 of the 8; slot 0 is the root, 1 the chart and 2 the retry button.
        // The two error text views get slots but no fields.
        sViewsWithIds.put(R.id.time_frame_picker_view, 3);
        sViewsWithIds.put(R.id.loading_bar, 4);
        sViewsWithIds.put(R.id.group, 5);
        sViewsWithIds.put(R.id.error_title, 6);
        sViewsWithIds.put(R.id.error_description, 7);
    }

    public long mDirtyFlags;

    public ProductProfileBindingImpl(final View view) {
        this(null, view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private ProductProfileBindingImpl(
        final Object bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        // Arguments follow the base constructor order, not slot order: group is slot 5 and
        // loadingBar is slot 4.
        super(bindingComponent, root, (ProductProfileChartView) bindings[1], (MaterialButton) bindings[2], (Group) bindings[5], (ProgressBar) bindings[4], (TimeFramePickerView) bindings[3]);
        mDirtyFlags = -1L;
        this.chartView.setTag(null);
        this.retryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, as no fields are registered.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final LocalizedFormatter formatter = this.formatter;

        // The chart gets whatever the formatter field holds at this moment, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.chartView.setFormatter(formatter);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // setGone(true) sets the retry button to GONE, so it is hidden after each full
            // refresh.
            androidx.core.view.ViewKt.setGone(this.retryButton, true);
        }
    }
}
