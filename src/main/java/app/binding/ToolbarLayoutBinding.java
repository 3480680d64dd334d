/*
 * Binding for a ConstraintLayout root that contains a toolbar. Only the root is passed to
 * SingleViewBinding, and with nothing bound from data, executeBindings just clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;

public final class ToolbarLayoutBinding extends SingleViewBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
        // Toolbar in slot 1, so mapBindings needs 2 slots; slot 0, the root, is the one the
        // constructor keeps.
        sViewsWithIds.put(R.id.toolbar, 1);
    }


  public long mDirtyFlags;

  public ToolbarLayoutBinding(View view) {
    super((Object)null, view, (ConstraintLayout) ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds)[0]);
    this.mDirtyFlags = -1;
   ((ConstraintLayout) rootView).setTag((Object)null);
    view.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public boolean setVariable(int variableId, Object observable) {
    return false;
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
	 // Any nonzero value marks a pass as pending; bit 2 is not tested anywhere else.
	 this.mDirtyFlags = 2L;
      }
    requestRebind();
  }
}
