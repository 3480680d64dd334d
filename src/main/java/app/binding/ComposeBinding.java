/*
 * Abstract data-binding base for a layout whose one exposed child is a ComposeView. The subclass
 * supplies that view, and the base tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ComposeView composeView;

  static {
    ZERO = 0;
  }

  public ComposeBinding(Object _bindingComponent, View _root,
      ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }
}
