package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.w_2;

/**
 * Base for a title and description pair. Subclasses update the two string fields through the
 * abstract setters.
 */
public abstract class TitleDescriptionBinding extends w_2 {
  public final TextView descriptionView;

  public final TextView titleView;

  public String description;

  public String title;

  public TitleDescriptionBinding(Object _bindingComponent, View _root,
      TextView descriptionView, TextView titleView) {
    super(0, _root, _bindingComponent);
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  public abstract void setDescription(String description);

  public abstract void setTitle(String title);
}
