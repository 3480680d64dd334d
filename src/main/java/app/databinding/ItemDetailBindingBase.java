/*
 * Declares the shared shape of an item-detail data binding: three text views and one image view
 * fixed at construction, plus the checked flag, click listener and three text values that concrete
 * subclasses store through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBindingBase extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView descriptionTextView;

    public final TextView subtitleTextView;

    public final TextView titleTextView;

    public Boolean checked;

    public View.OnClickListener clickListener;

    public String descriptionText;

    public String subtitleText;
    public String titleText;

    /**
     * The three text views arrive as description, subtitle, then title. Passing 0 to the
     * superclass means no observable fields are tracked.
     */
    public ItemDetailBindingBase(Object obj, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.descriptionTextView = textView;
        this.subtitleTextView = textView2;
        this.titleTextView = textView3;
    }

    public abstract void setChecked(Boolean bool);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setDescriptionText(String str);

    public abstract void setSubtitleText(String str);

    public abstract void setTitleText(String str);
}
