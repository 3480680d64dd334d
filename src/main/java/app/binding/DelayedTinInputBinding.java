/*
 * Abstract data binding for a screen with a toolbar, a close icon and a main icon, title and
 * message texts, a progress bar, and primary and secondary buttons. It also has a
 * SecondaryInputState slot for a concrete binding to set, and the constructor only stores the
 * views it is given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.delayedtin.input.secondary.SecondaryInputState;
import com.google.android.material.button.MaterialButton;

public abstract class DelayedTinInputBinding extends ViewDataBinding {
    public final ImageView closeIcon;
    public final ImageView iconView;
    public SecondaryInputState inputModel;
    public final TextView messageView;
    public final MaterialButton primaryButton;
    public final ProgressBar progressBar;
    public final MaterialButton secondaryButton;
    public final Toolbar toolbar;
    public final TextView titleView;

    public DelayedTinInputBinding(Object obj, View view, ImageView imageView, TextView textView, MaterialButton materialButton, MaterialButton materialButton2, ImageView imageView2, ProgressBar progressBar2, TextView textView2, Toolbar toolbar2) {
        // One observable source slot is reserved, so a concrete binding can watch one object for
        // field changes.
        super(obj, view, 1);
        this.iconView = imageView;
        this.titleView = textView;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        // The constructor takes its arguments in a different order from the field declarations, so
        // views of the same type must be passed in the constructor's order or they get swapped
        // silently.
        this.closeIcon = imageView2;
        this.progressBar = progressBar2;
        this.messageView = textView2;
        this.toolbar = toolbar2;
    }
}
