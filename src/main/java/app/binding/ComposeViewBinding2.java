package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.tormetor.android.stocks.R;

public final class ComposeViewBinding2 extends ComposeBinding {

    public long mDirtyFlags = -1L;

    public ComposeViewBinding2(View root) {
        // One slot holding the ComposeView as root, so no id map is needed.
        this(null, root, androidx.databinding.w_2.p(root, 1, null, null));
    }

    private ComposeViewBinding2(Object _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, ((ComposeView) bindings[0]));
        this.composeView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so k() reports pending work until h() runs.
        m();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final boolean A(androidx.databinding.BaseObservable observable) {
        return true;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void m() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        t();
    }


    /**
     * No variables are bound, so executing only clears the dirty flags.
     */
    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
