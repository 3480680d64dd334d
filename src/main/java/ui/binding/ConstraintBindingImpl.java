package ui.binding;

import androidx.databinding.w_2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;

/**
 * Binding with no variables. A() accepts any observable without storing it, r() ignores every
 * change, and h() only clears the flags.
 */
public final class ConstraintBindingImpl extends ViewBindingBase {
    public long dirtyFlags;

    public ConstraintBindingImpl(View root) {
        this(root, w_2.p(root, 1, null, null));
    }

    /**
     * objArr[0] must be the root ConstraintLayout.
     */
    private ConstraintBindingImpl(View root, Object[] objArr) {
        super(root, null);
        // -1 marks every bit dirty until m() replaces it with 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public final boolean A(BaseObservable observable) {
        return true;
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
            // Any nonzero value makes k() report pending work until h() clears it.
            this.dirtyFlags = 1;
        }
        t();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }

}
