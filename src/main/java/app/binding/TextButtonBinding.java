package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TextButtonBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final TextBindingBase textBinding;

    public static final int NO_INDEX = 0;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * titleView comes before subtitleView. Both are TextViews, so swapping them still compiles.
     */
    public TextButtonBinding(Object o, View view, TextView titleView, TextView subtitleView, TextBindingBase textBinding, MaterialButton actionButton) {
        super(1, view, o);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.textBinding = textBinding;
        this.actionButton = actionButton;
    }
}
