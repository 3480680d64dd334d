/*
 * Wraps a root whose only bound view is a ComposeView, exposed as the container of
 * ComposeContainerBinding. With no variables, the dirty flag only lets hasPendingBindings report
 * true between invalidateAll and the next executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;

public final class ComposeHostBinding extends ComposeContainerBinding {
    public long mDirtyFlags;

    public ComposeHostBinding(@NonNull View root) {
        // One slot and no id table: slot 0 is the root itself, cast to ComposeView, so the root
        // view must be a ComposeView.
        super((Object)null, root, (ComposeView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.mDirtyFlags = -1;
        ((ComposeView) this.container).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object observable) {
        return true;
    }

    public void executeBindings() {
       synchronized (this) {
            this.mDirtyFlags = 0L;
       }
    }

    public boolean hasPendingBindings() {
          synchronized (this) {
              if(this.mDirtyFlags != 0L) {
                 return true;
              }
          }

        return false;
    }

    public void invalidateAll() {
       synchronized (this) {
           this.mDirtyFlags = 1L;
       }

       this.requestRebind();
    }
}
