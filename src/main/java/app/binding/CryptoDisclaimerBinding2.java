/*
 * Binds a layout whose root is a CryptoDisclaimerView and passes it to the base class as
 * disclaimerView; there are no variables. One dirty word tracks pending work: invalidateAll() sets
 * it to 1, hasPendingBindings() reads it, and executeBindings() zeroes it without any view work.
 */
package app.binding;

import android.view.View;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.widget.compose.CryptoDisclaimerView;

public final class CryptoDisclaimerBinding2 extends CryptoDisclaimerBinding {

    public long mDirtyFlags = -1L;

    public CryptoDisclaimerBinding2(View root) {
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private CryptoDisclaimerBinding2(Object _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, ((CryptoDisclaimerView) bindings[0]));
        this.disclaimerView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the data binding framework can
        // look it up from the view later.
        _root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so hasPendingBindings() stays true until executeBindings() clears it.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // Accepts any variable id and discards the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
