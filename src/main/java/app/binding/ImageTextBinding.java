/*
 * Base holding an icon view, a title and a subtitle, plus untyped primaryText and secondaryText
 * values that subclasses render.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final View iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public Object secondaryText;

    public Object primaryText;

    /**
     * Reserves no observable slots, and the icon must be an ImageView.
     */
    public ImageTextBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.iconView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /**
     * Reserves one observable slot and takes the icon as a MaterialButton. It stores the second
     * MaterialButton in secondaryText and leaves primaryText unset.
     */
    public ImageTextBinding(View view, TextView textView, TextView textView2, MaterialButton iconButton, MaterialButton materialButton, Object obj) {
        super(obj, view, 1);
        this.iconView = iconButton;
        this.titleView = textView;
        this.secondaryText = materialButton;
        this.subtitleView = textView2;
    }
}
