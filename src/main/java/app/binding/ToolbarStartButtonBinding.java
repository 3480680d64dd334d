package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.w_2;

import com.google.android.material.button.MaterialButton;

/**
 * Base for layouts that expose a toolbar and a start button, both fixed at construction.
 */
public abstract class ToolbarStartButtonBinding extends w_2 {
  public final MaterialButton startButton;

  public final Toolbar toolbar;

  public ToolbarStartButtonBinding(Object _bindingComponent, View _root,
      MaterialButton startButton, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.startButton = startButton;
    this.toolbar = toolbar;
  }
}
