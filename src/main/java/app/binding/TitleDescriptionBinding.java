/*
 * Abstract data-binding base for a title and description text pair. It holds both text views and
 * their string variables, and leaves the setters to the subclass, which marks dirty bits.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleDescriptionBinding extends ViewDataBinding {
  public final TextView descriptionView;

  public final TextView titleView;

  public String description;

  public String title;

  public TitleDescriptionBinding(Object _bindingComponent, View _root,
      TextView descriptionView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  public abstract void setDescription(String description);

  public abstract void setTitle(String title);
}
