package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.w_2;

import app.item.CheckableItemBindings;

/**
 * Base holding the single TextView of a text list item and the CheckableItemBindings it shows.
 */
public abstract class TextItemBindingBase extends w_2 {

    public static final int STABLE = 0;
    public CheckableItemBindings item;
    public final TextView textView;

    public TextItemBindingBase(Object obj, View view, TextView textView) {
        super(1, view, obj);
        this.textView = textView;
    }
}
