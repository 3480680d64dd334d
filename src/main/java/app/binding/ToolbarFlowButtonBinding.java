/*
 * Concrete binding for a screen with a toolbar, a title, a description and a button arranged by a
 * constraint Flow helper under a ConstraintLayout root. All five views are found by id, but only
 * the button and toolbar reach the base. Nothing is bound, so executeBindings() just clears the
 * pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;
import com.google.android.material.button.MaterialButton;

public final class ToolbarFlowButtonBinding extends ToolbarButtonBinding2 {

  public long dirtyFlags;

  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static  {
    viewIndexes.put(R.id.toolbar, 1);
    viewIndexes.put(R.id.title, 2);
    viewIndexes.put(R.id.description, 3);
    viewIndexes.put(R.id.flow, 4);
    viewIndexes.put(R.id.button, 5);
  }

  public ToolbarFlowButtonBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, viewIndexes));
  }

  private ToolbarFlowButtonBinding(View root, Object[] bindings) {
    // The base takes the button before the toolbar, so slot 5 is passed first.
    super(null, root, ((MaterialButton) bindings[5]), ((Toolbar) bindings[1]));
    this.dirtyFlags = -1L;
    // Description, flow and title are looked up but held only as locals, so they are not exposed.
    TextView description = (TextView) bindings[3];
    Flow flow = (Flow) bindings[4];
    TextView title = (TextView) bindings[2];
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
    // Returns true for any id, although no variable is stored.
    return true;
  }
}
