package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.tormetor.android.stocks.R;

/**
 * The root of this layout is itself the ComposeView, so slot 0 is used directly as the container.
 */
public final class ComposeOnlyBinding extends ComposeContainerBinding {

  public long dirtyFlags;

  public ComposeOnlyBinding(View root) {
    // One slot and no id map, so only the root view is collected.
    super(null, root, ((ComposeView) androidx.databinding.w_2.p(root, 1, null, null)[0]));
    this.dirtyFlags = -1L;
    container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    m();
  }

  @Override
  public void h() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean k() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void m() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    t();
  }

  @Override
  public boolean r(int localFieldId, int i, Object object) {
    return false;
  }

  @Override
  public boolean A(androidx.databinding.BaseObservable observable) {
    return true;
  }
}
