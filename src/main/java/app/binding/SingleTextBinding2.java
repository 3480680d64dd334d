/*
 * Abstract data binding base holding one TextView and a ClickableBinding field named viewModel,
 * with one observable local field slot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bindings.ClickableBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    public final TextView textView;

    public ClickableBinding viewModel;

    public SingleTextBinding2(Object o, View view, TextView viewText) {
        super(o, view, 1);
        this.textView = viewText;
    }
}
