/*
 * Declares the binding shape for a single radio-button row: the item it shows, plus an abstract
 * setter that concrete bindings implement to store that item.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import app.item.CheckableItemBindings;

public abstract class AbstractRadioSelectionBinding extends androidx.databinding.ViewDataBinding {
    public static final int sLayoutId = 0;

    public CheckableItemBindings mItem;
    public final RadioButton radioButton;


    public AbstractRadioSelectionBinding(Object obj, View view, RadioButton radioButton) {
        super(obj, view, 1);
        this.radioButton = radioButton;
    }

    public abstract void setItem(CheckableItemBindings checkableItemBindings);
}
