/*
 * Abstract data binding for a PIN entry screen that holds the toolbar, the title and subtitle
 * texts, the PIN indicator, the keypad and a content container, along with a PinViewState slot for
 * a concrete binding to set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.pin.PinViewState;
import com.tormetor.android.stocks.ui.numberpad.KeypadView;
import com.tormetor.android.stocks.ui.pin.PinView;

public abstract class PinKeypadBinding extends ViewDataBinding {
    public final View contentView;
    public final KeypadView keypadView;
    public final PinView pinView;
    public PinViewState pinModel;
    public final TextView subtitleView;
    public final TextView titleView;
    public final Toolbar toolbar;

    public PinKeypadBinding(Object obj, View view, View view2, KeypadView keypadView2, PinView pinView2, TextView textView, TextView textView2, Toolbar toolbar2) {
        // Two observable source slots are reserved for a concrete binding to register observables
        // against.
        super(obj, view, 2);
        this.contentView = view2;
        this.keypadView = keypadView2;
        this.pinView = pinView2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.toolbar = toolbar2;
    }
}
