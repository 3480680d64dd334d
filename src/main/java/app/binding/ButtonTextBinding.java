/*
 * Keeps typed references to a title, subtitle, button and container of one layout, with no
 * observable slots because super receives zero.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public static final int defaultId;
    public final MaterialButton actionButton;
    public final ConstraintLayout containerLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Arguments map by position: the first TextView is the title, and the one after the button is
     * the subtitle.
     */
    public ButtonTextBinding(Object bindingComponent, View view, TextView textView, MaterialButton materialButton, TextView textView2, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, 0);
        this.titleView = textView;
        this.actionButton = materialButton;
        this.subtitleView = textView2;
        this.containerLayout = constraintLayout;
    }

    static {
        defaultId = 0;
    }
}
