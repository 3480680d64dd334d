/*
 * Binds a progress step bar layout that has no variables or observable fields. It maps six child
 * views by id and the root layout into the base binding, then registers itself on the root. Its
 * dirty flag only tracks whether a rebind is pending, because executeBindings() has nothing to
 * apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressStepBarView;

public final class ProgressStepBarBinding2 extends ProgressStepBarBinding {

  /**
   * Slots 1 to 6 are found by these ids, and slot 0 is the tagged root layout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_nav_icon_image_view, 1);
    sViewsWithIds.put(R.id.progress_position_title_text_view, 2);
    sViewsWithIds.put(R.id.progress_title_text_view, 3);
    sViewsWithIds.put(R.id.progress_action_button, 4);
    sViewsWithIds.put(R.id.titleEndBarrier, 5);
    sViewsWithIds.put(R.id.progress_bar_view, 6);
  }
  public long mDirtyFlags = -1L;

  public ProgressStepBarBinding2(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
  }
  private ProgressStepBarBinding2(View root, Object[] bindings) {
    super(null, root, (ConstraintLayout) bindings[0]
      , (TextView) bindings[4]
      , (ProgressStepBarView) bindings[6]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );

    this.rootLayout.setTag(null);

    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for every id without storing anything, so setting a variable changes no view.
    return true;
  }

  /**
   * There is nothing to apply. Clearing the bit makes hasPendingBindings() return false.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // hasPendingBindings() only compares this value against zero, so it serves purely as a
      // pending marker.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered with updateRegistration, so no field change is handled.
    return false;
  }
}
