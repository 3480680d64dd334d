/*
 * Concrete binding for a transfer time screen: a toolbar and three title and description text
 * pairs under a ConstraintLayout root. All seven views are found by id and passed to the base. No
 * variables are bound, so executeBindings() only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;

public final class TransferTimeBinding extends TransferTimeBaseBinding {

  public long dirtyFlags;

  /**
   * The ids fill slots 1 to 7 of the mapped array; slot 0 is the root, so mapBindings is sized for
   * eight.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static  {
    viewIndexes.put(R.id.transfer_time_toolbar, 1);
    viewIndexes.put(R.id.first_title, 2);
    viewIndexes.put(R.id.first_description, 3);
    viewIndexes.put(R.id.second_title, 4);
    viewIndexes.put(R.id.second_description, 5);
    viewIndexes.put(R.id.third_title, 6);
    viewIndexes.put(R.id.third_description, 7);
  }

  public TransferTimeBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, viewIndexes));
  }

  private TransferTimeBinding(View root, Object[] bindings) {
    // Each pair is passed description first, then title: slots 3 and 2, then 5 and 4, then 7 and
    // 6, with the toolbar last.
    super(null, root, ((TextView) bindings[3]), ((TextView) bindings[2]), ((TextView) bindings[5]), ((TextView) bindings[4]), ((TextView) bindings[7]), ((TextView) bindings[6]), ((Toolbar) bindings[1]));
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int i) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object observable) {
    return true;
  }
}
