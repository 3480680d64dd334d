/*
 * Base holding title and subtitle texts and primary and secondary MaterialButtons, with no
 * observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TwoButtonBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * The binding component comes last. The first button becomes primaryButton and the second
     * secondaryButton, and the texts map to title, then subtitle.
     */
    public TwoButtonBinding(View view, TextView textView, TextView textView2, MaterialButton materialButton, MaterialButton materialButton2, Object obj) {
        super(obj, view, 0);
        this.primaryButton = materialButton;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.secondaryButton = materialButton2;
    }
}
