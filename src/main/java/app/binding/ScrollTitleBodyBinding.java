/*
 * Concrete binding for a scrolling layout with a title and a body text under a NestedScrollView
 * root. It maps both views by id, hands them to the base, tags the root with itself and marks one
 * pending pass. No variables are bound, so executeBindings() only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.tormetor.android.stocks.R;

public final class ScrollTitleBodyBinding extends TitleBodyBaseBinding {

  public long dirtyFlags;


  /**
   * Title takes slot 1 and body slot 2; slot 0 is the root scroll view, and mapBindings is sized
   * for three.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static  {
    viewIndexes.put(R.id.title, 1);
    viewIndexes.put(R.id.body, 2);
  }

  public ScrollTitleBodyBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, viewIndexes));
  }

  private ScrollTitleBodyBinding(View root, Object[] bindings) {
    // The base takes the body first, then the title, so slot 2 is passed before slot 1.
    super(null, root, ((TextView) bindings[2]), ((TextView) bindings[1]));
    this.dirtyFlags = -1L;
    ((NestedScrollView) bindings[0]).setTag(null);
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
