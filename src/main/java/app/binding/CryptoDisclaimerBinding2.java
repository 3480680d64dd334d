package app.binding;

import android.view.View;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.widget.compose.CryptoDisclaimerView;

public final class CryptoDisclaimerBinding2 extends CryptoDisclaimerBinding {

    public long mDirtyFlags = -1L;

    public CryptoDisclaimerBinding2(View root) {
        // One slot holding the disclaimer view as root, so no id map is needed.
        this(null, root, androidx.databinding.w_2.p(root, 1, null, null));
    }

    private CryptoDisclaimerBinding2(Object _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, ((CryptoDisclaimerView) bindings[0]));
        this.disclaimerView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so k() stays true until h() clears it.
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
     * No variables are bound, so executing only resets the dirty flags.
     */
    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
