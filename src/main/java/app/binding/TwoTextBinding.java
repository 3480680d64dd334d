/*
 * Base for a two-line row holding a title view, a subtitle view and a BankAccountBindings data
 * object, with one observable slot for a subclass to track that object in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bankaccount.ui.BankAccountBindings;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    public BankAccountBindings data;

    public TwoTextBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 1);
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
