package ui.binding;

import androidx.databinding.w_2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding with no variables. A() rejects every observable, r() ignores every change, and h() only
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
        this(root, w_2.p(root, 6, null, sViewsWithIds));
    }

    private PinPadBindingImpl(View root, Object[] objArr) {
        super(null, root, (ShapeableImageView) objArr[1], (ShapeableImageView) objArr[2], (ShapeableImageView) objArr[3], (ShapeableImageView) objArr[4], (ShapeableImageView) objArr[5]);
        // -1 marks every bit dirty until m() replaces it with 2.
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public final boolean A(BaseObservable observable) {
        // Returns false, whereas ConstraintBindingImpl.A() returns true, so observables are not
        // accepted here.
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            // Only nonzero matters, because k() tests for nonzero and h() clears the flags without
            // reading them.
            this.dirtyFlags = 2;
        }
        t();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }

}
