/*
 * Binds the suspended-account layout, which includes layout_days_left as a nested binding held in
 * daysCounter. The binding has no expressions of its own. executeBindings only clears the flags
 * and runs the nested binding. hasPendingBindings also asks the nested binding, and invalidateAll
 * invalidates both before requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.databinding.FragmentTinAccountSuspendedBinding;
import com.google.android.material.button.MaterialButton;


public final class DaysLeftBinding extends FragmentTinAccountSuspendedBinding {
    public long mDirtyFlags = -1;

    public static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 1 includes layout_days_left, whose binding fills slot 2
        // of the eight-slot bindings array.
        sIncludes.setIncludes(1, new String[]{"layout_days_left"}, new int[]{2}, new int[]{R
                .layout.layout_days_left});

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.body, 4);
        sViewsWithIds.put(R.id.enter_button, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
        sViewsWithIds.put(R.id.read_more, 7);
    }

    public DaysLeftBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, sIncludes, sViewsWithIds));
    }

    private DaysLeftBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[4], (MaterialButton) bindings[6], (TextBindingBase) bindings[2],
                (MaterialButton) bindings[5], (TextView) bindings[7]);
        ViewDataBinding daysLeftBinding = this.daysCounter;
        if (daysLeftBinding != null) {
            // Registering the nested binding makes this binding its container, so rebinds of the
            // included layout go through this one.
            setContainedBinding(daysLeftBinding);
        }
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.daysCounter);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the included layout count as pending here too.
        if (this.daysCounter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.daysCounter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int mask) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDaysLeft((TextBindingBase) object, mask);
    }

    private boolean onChangeDaysLeft(TextBindingBase daysLeft1, int mask) {
        // Only mask 0 marks bit 1 and returns true; other masks are ignored.
        if (mask == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
