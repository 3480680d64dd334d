package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.w_2;

/**
 * Base holding one container view group, fixed at construction.
 */
public abstract class ComposeContainerBinding extends w_2 {
  public final ViewGroup container;

  public ComposeContainerBinding(Object _bindingComponent, View _root,
      ViewGroup container) {
    super(0, _root, _bindingComponent);
    this.container = container;
  }
}
