package ui.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding with no variables. setVariable() rejects every observable, onFieldChange() ignores every change, and executeBindings() only
 * clears the flags.
 */
public final class PinPadBindingImpl extends PinPadImagesBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // pin_1 to pin_5 fill slots 1–5 and slot 0 is the root LinearLayout, hence the array size
        // of 6 below.
        sViewsWithIds.put(R.id.pin_1, 1);
        sViewsWithIds.put(R.id.pin_2, 2);
        sViewsWithIds.put(R.id.pin_3, 3);
        sViewsWithIds.put(R.id.pin_4, 4);
        sViewsWithIds.put(R.id.pin_5, 5);
    }

    public PinPadBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private PinPadBindingImpl(View root, Object[] objArr) {
        super(null, root, (ShapeableImageView) objArr[1], (ShapeableImageView) objArr[2], (ShapeableImageView) objArr[3], (ShapeableImageView) objArr[4], (ShapeableImageView) objArr[5]);
        // -1 marks every bit dirty until invalidateAll() replaces it with 2.
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // Returns false, whereas ConstraintBindingImpl.setVariable() returns true, so observables are not
        // accepted here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only nonzero matters, because hasPendingBindings() tests for nonzero and executeBindings() clears the flags without
            // reading them.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

}
