/*
 * Abstract data-binding base that exposes a toolbar and one Material button for a subclass to
 * supply. It declares no variables and tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ToolbarButtonBinding2 extends ViewDataBinding {
  public final MaterialButton button;

  public final Toolbar toolbar;

  public ToolbarButtonBinding2(Object _bindingComponent, View _root,
      MaterialButton button, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.toolbar = toolbar;
  }
}
