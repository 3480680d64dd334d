package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.w_2;

import com.google.android.material.button.MaterialButton;

/**
 * Base for layouts that expose a toolbar and one material button, both fixed at construction.
 */
public abstract class ToolbarButtonBinding2 extends w_2 {
  public final MaterialButton button;

  public final Toolbar toolbar;

  public ToolbarButtonBinding2(Object _bindingComponent, View _root,
      MaterialButton button, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.button = button;
    this.toolbar = toolbar;
  }
}
