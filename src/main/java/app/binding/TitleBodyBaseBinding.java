package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.w_2;

/**
 * Title and body are typed Object so subclasses can bind any view pair. The two-argument
 * constructor leaves both null.
 */
public abstract class TitleBodyBaseBinding extends w_2 {
  public Object titleView;

  public Object bodyView;

  public TitleBodyBaseBinding(Object _bindingComponent, View _root,
      View bodyView, View titleView) {
    super(0, _root, _bindingComponent);
    this.bodyView = bodyView;
    this.titleView = titleView;
  }

  public TitleBodyBaseBinding(View _root, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
  }

  /**
   * This overload takes title then body, the reverse of the View overload.
   */
  public TitleBodyBaseBinding(Object _bindingComponent, View _root,
      CheckBox titleView, TextView bodyView) {
    super(0, _root, _bindingComponent);
    this.titleView = titleView;
    this.bodyView = bodyView;
  }
}
