/*
 * Abstract data-binding base that exposes a toolbar and a start button supplied by the subclass,
 * as the onboarding start binding does. It has no variables and no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ToolbarStartButtonBinding extends ViewDataBinding {
  public final MaterialButton startButton;

  public final Toolbar toolbar;

  public ToolbarStartButtonBinding(Object _bindingComponent, View _root,
      MaterialButton startButton, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.startButton = startButton;
    this.toolbar = toolbar;
  }
}
