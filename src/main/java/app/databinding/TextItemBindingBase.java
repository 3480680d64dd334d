/*
 * Holds the single TextView of a text item binding and the checkable item it shows. Passing 1
 * reserves one observer slot for that item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.item.CheckableItemBindings;

public abstract class TextItemBindingBase extends ViewDataBinding {

    public static final int STABLE = 0;
    public CheckableItemBindings item;
    public final TextView textView;

    public TextItemBindingBase(Object obj, View view, TextView textView) {
        super(obj, view, 1);
        this.textView = textView;
    }
}
