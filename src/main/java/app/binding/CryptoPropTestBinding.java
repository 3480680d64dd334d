/*
 * Abstract data binding for a proptest layout with three radio groups and a spinner button, plus a
 * CryptoPropTestViewModel variable and one observed field slot.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;

public abstract class CryptoPropTestBinding extends ViewDataBinding {
    public static final int FLAG_ID = 0;
    public final RadioGroup radioGroup1;
    public final RadioGroup radioGroup2;
    public final RadioGroup radioGroup3;
    public final SpinnerButton spinner;
    public CryptoPropTestViewModel viewModel;

    /**
     * The spinner comes first and the three radio groups follow in order, unlike the field order.
     */
    public CryptoPropTestBinding(Object _bindingComponent, View _root, SpinnerButton spinner2, RadioGroup radioGroup12, RadioGroup radioGroup22, RadioGroup radioGroup32) {
        super(_bindingComponent, _root, 1);
        this.spinner = spinner2;
        this.radioGroup1 = radioGroup12;
        this.radioGroup2 = radioGroup22;
        this.radioGroup3 = radioGroup32;
    }
}
