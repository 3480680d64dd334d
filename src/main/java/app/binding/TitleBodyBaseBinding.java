/*
 * Abstract data-binding base that holds a title view and a body view typed as Object, so callers
 * must cast them. The three constructors accept any two views, a checkbox title with a text body,
 * or no views, which leaves both fields null.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBodyBaseBinding extends ViewDataBinding {
  public Object titleView;

  public Object bodyView;

  public TitleBodyBaseBinding(Object _bindingComponent, View _root,
      View bodyView, View titleView) {
    super(_bindingComponent, _root, 0);
    this.bodyView = bodyView;
    this.titleView = titleView;
  }

  public TitleBodyBaseBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }

  public TitleBodyBaseBinding(Object _bindingComponent, View _root,
      CheckBox titleView, TextView bodyView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.bodyView = bodyView;
  }
}
