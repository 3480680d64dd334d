package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.w_2;

/**
 * Base holding a single ComposeView, fixed at construction.
 */
public abstract class ComposeBinding extends w_2 {
  public static final int ZERO;

  public final ComposeView composeView;

  static {
    ZERO = 0;
  }

  public ComposeBinding(Object _bindingComponent, View _root,
      ComposeView composeView) {
    super(0, _root, _bindingComponent);
    this.composeView = composeView;
  }
}
