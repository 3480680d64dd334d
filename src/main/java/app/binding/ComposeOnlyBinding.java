/*
 * Concrete binding for a layout with a single ComposeView and no variables. The constructor maps
 * that one view, tags the root with this binding and marks one pending pass. Since nothing is
 * bound, executeBindings() only clears the flag.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.tormetor.android.stocks.R;

public final class ComposeOnlyBinding extends ComposeContainerBinding {

  public long dirtyFlags;

  public ComposeOnlyBinding(View root) {
    // mapBindings is sized for one slot and given no id table, so slot 0 is the root ComposeView,
    // which also serves as the container.
    super(null, root, ((ComposeView) androidx.databinding.ViewDataBinding.mapBindings(null, root, 1, null, null)[0]));
    this.dirtyFlags = -1L;
    container.setTag(null);
    // Tagging the root with this binding lets data binding find the binding from the view later.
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
