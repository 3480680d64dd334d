/*
 * Binding for a scrolling agreement screen with two checkboxes, their labels, a body text and a
 * spinner button. Views are found by id through the table below and handed to FormBinding. There
 * are no variables or expressions, so executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;

public final class ClientAgreementBinding extends FormBinding {
  /**
   * Gives each id a slot from 1 to 7; slot 0 is the NestedScrollView root, which is why
   * mapBindings is asked for 8 slots. The title in slot 1 is located but not passed on.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.body, 2);
        sViewsWithIds.put(R.id.client_agreement_checkbox, 3);
        sViewsWithIds.put(R.id.client_agreement_text, 4);
        sViewsWithIds.put(R.id.risk_disclosure_checkbox, 5);
        sViewsWithIds.put(R.id.risk_disclosure_checkbox_text, 6);
        sViewsWithIds.put(R.id.button, 7);
    }


  public long mDirtyFlags;

  public ClientAgreementBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
  }

  private ClientAgreementBinding(View view, Object[] bindings) {
    super((Object)null, view, (TextView) bindings[2], (SpinnerButton) bindings[7], (CheckBox) bindings[3], (TextView) bindings[4], (CheckBox) bindings[5], (TextView) bindings[6]);
    this.mDirtyFlags = -1;
    ((NestedScrollView) bindings[0]).setTag((Object)null);
    view.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public boolean setVariable(int variableId, Object observable) {
    // Answers true for any variable id without storing the value.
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
	  // One bit is enough, because it only marks a pass as pending until executeBindings clears
	  // it.
	  this.mDirtyFlags = 1L;
      }
   requestRebind();
  }
}
