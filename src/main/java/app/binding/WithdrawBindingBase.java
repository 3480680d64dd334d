/*
 * Abstract base binding for a withdrawal screen. It holds the views a subclass resolves from the
 * layout: the amount field and its layout, the balance, fee, limit and error labels, the toolbar,
 * submit button and keypad. It also holds a nullable WithdrawViewModel, and the binding logic
 * lives in subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawViewModel;
import com.tormetor.android.stocks.ui.numberpad.KeypadView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class WithdrawBindingBase extends ViewDataBinding {

    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final TextInputLayout amountLayout;
    @NonNull
    public final TextView balanceLabel;
    @NonNull
    public final TextView feeLabel;
    @NonNull
    public final TextView limitLabel;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final KeypadView keypad;
    @NonNull
    public final TextView errorLabel;
    /**
     * Null until assigned, so anything reading it must allow for null.
     */
    @Nullable
    public WithdrawViewModel viewModel;

    public WithdrawBindingBase(Object _bindingComponent, View _root,
            TextInputEditText amountInput, TextInputLayout amountLayout, TextView balanceLabel,
            TextView feeLabel, TextView limitLabel, Toolbar toolbar, MaterialButton submitButton,
            KeypadView keypad, TextView errorLabel) {
        // The framework reserves five local observable fields whose changes can trigger rebinds.
        super(_bindingComponent, _root, 5);
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.balanceLabel = balanceLabel;
        this.feeLabel = feeLabel;
        this.limitLabel = limitLabel;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.keypad = keypad;
        this.errorLabel = errorLabel;
    }

}
