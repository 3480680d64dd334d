package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.w_2;

import app.bindings.ClickableBinding;

public abstract class SingleTextBinding2 extends w_2 {

    public final TextView textView;

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public ClickableBinding viewModel;

    public SingleTextBinding2(Object o, View view, TextView viewText) {
        super(1, view, o);
        this.textView = viewText;
    }
}
