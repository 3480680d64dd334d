/*
 * Binding for a preference screen: a LinearLayout root with a toolbar and a container. Only the
 * toolbar is handed to ToolbarOnlyBinding. Nothing is bound from data, so executeBindings just
 * clears the flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;

public final class PreferenceScreenBinding extends ToolbarOnlyBinding {
    /**
     * Toolbar in slot 1, container in slot 2 and the root in slot 0, so mapBindings needs 3 slots;
     * the container slot is filled but no field keeps it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pref_container, 2);
    }


    public long mDirtyFlags;

    public PreferenceScreenBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private PreferenceScreenBinding(View view, Object[] bindings) {
        super((Object)null, view, (Toolbar) bindings[1]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object observable) {
        // Accepts any variable id and stores nothing.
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
         requestRebind();
    }
}
