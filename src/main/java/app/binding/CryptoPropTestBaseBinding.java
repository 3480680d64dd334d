/*
 * Abstract data binding holding a title text view, a spinner continue button and a
 * CryptoPropTestViewModel slot for a concrete binding to fill.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;

public abstract class CryptoPropTestBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final SpinnerButton continueButton;
    public CryptoPropTestViewModel propTestModel;
    public final TextView titleView;

    static {
        NO_FLAGS = 0;
    }

    public CryptoPropTestBaseBinding(Object obj, View view, TextView textView, SpinnerButton spinnerButton) {
        // The third argument is the local field count, and zero means this binding registers no
        // observable sources of its own.
        super(obj, view, 0);
        this.titleView = textView;
        this.continueButton = spinnerButton;
    }
}
