/*
 * Concrete binding for an onboarding start screen: a toolbar, a start button and two text views
 * under a ConstraintLayout root. Views are mapped by id into slots, and the toolbar and button go
 * to the base. Nothing is bound, so executeBindings() just clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;
import com.google.android.material.button.MaterialButton;

public final class OnboardingStartBinding extends ToolbarStartButtonBinding {

  public long dirtyFlags;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root and is
   * left out.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static  {
    viewIndexes.put(R.id.toolbar, 1);
    viewIndexes.put(R.id.main_title_text_view, 2);
    viewIndexes.put(R.id.description_text_view, 3);
    viewIndexes.put(R.id.start_button, 4);
  }

  public OnboardingStartBinding(View root) {
    // The count of five covers the root plus the four ids in the table.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, viewIndexes));
  }

  private OnboardingStartBinding(View root, Object[] bindings) {
    super(null, root, ((MaterialButton) bindings[4]), ((Toolbar) bindings[1]));
    this.dirtyFlags = -1L;
    // Both text views are looked up but kept only as locals, so the binding exposes no field for
    // them.
    TextView descriptionTextView = (TextView) bindings[3];
    TextView mainTitleTextView = (TextView) bindings[2];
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
