/*
 * Binding for a confirm dialog laid out in a NestedScrollView, with a title, a description,
 * confirm and postpone buttons, and a help text. Views come from the id table and go straight into
 * TwoButtonBinding. Nothing is bound from data, so executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.google.android.material.button.MaterialButton;

public final class ConfirmDialogBinding extends TwoButtonBinding {
  /**
   * Slots 1 to 5 by id, plus the root in slot 0, make up the 6 slots asked of mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
        sViewsWithIds.put(R.id.confirm_title, 1);
        sViewsWithIds.put(R.id.confirm_description, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        sViewsWithIds.put(R.id.postpone_button, 4);
        sViewsWithIds.put(R.id.need_help_text_view, 5);
    }


  public long mDirtyFlags;

  public ConfirmDialogBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
  }

  private ConfirmDialogBinding(View view, Object[] bindings) {
    // Passes the description from slot 2, the help text from slot 5, confirm from slot 3, postpone
    // from slot 4, and null for the last view; the title in slot 1 is not passed.
    super(view, (TextView) bindings[2], (TextView) bindings[5], (MaterialButton) bindings[3], (MaterialButton) bindings[4], null);
    this.mDirtyFlags = -1;
    ((NestedScrollView) bindings[0]).setTag((Object)null);
    view.setTag(R.id.dataBinding, this);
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
   requestRebind();
  }
}
