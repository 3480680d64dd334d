/*
 * Abstract data-binding base that exposes one container ViewGroup. A subclass finds the view and
 * passes it in, and no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ComposeContainerBinding extends ViewDataBinding {
  public final ViewGroup container;

  public ComposeContainerBinding(Object _bindingComponent, View _root,
      ViewGroup container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
