/*
 * Holds the views of a form field (a label, a SpinnerButton, two check boxes, and hint and error
 * texts), with no bound variables or observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;

public abstract class FormBinding extends ViewDataBinding {
    public static final int DEFAULT = 0;
    public final CheckBox checkBox;
    public final TextView errorText;
    public final TextView hintText;
    public final TextView label;
    public final SpinnerButton spinner;
    public final CheckBox secondCheckBox;

    /**
     * Arguments map by position within each type: the first TextView is the label, the second the
     * hint and the third the error. The first CheckBox is checkBox and the second secondCheckBox.
     */
    public FormBinding(Object obj, View view, TextView textView, SpinnerButton spinnerButton, CheckBox checkBox, TextView textView2, CheckBox checkBox2, TextView textView3) {
        super(obj, view, 0);
        this.label = textView;
        this.spinner = spinnerButton;
        this.checkBox = checkBox;
        this.hintText = textView2;
        this.secondCheckBox = checkBox2;
        this.errorText = textView3;
    }
}
