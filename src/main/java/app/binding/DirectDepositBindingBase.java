/*
 * Abstract base binding for a deposit screen. It holds the views a subclass resolves from the
 * layout, including the amount field, labels, list, keypad, submit button and toolbar, plus a
 * nullable observable view model. It writes nothing to the views itself; the binding logic lives
 * in subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.features.all.transfer.deposit.direct.DirectTransferObservable;
import com.tormetor.android.stocks.ui.button.widget.SpinnerButton;
import com.tormetor.android.stocks.ui.numberpad.KeypadView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DirectDepositBindingBase extends ViewDataBinding {

    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final TextInputLayout amountLayout;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView balanceLabel;
    @NonNull
    public final TextView feeLabel;
    @NonNull
    public final TextView limitLabel;
    @NonNull
    public final KeypadView keypad;
    @NonNull
    public final SpinnerButton submitButton;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    public DirectTransferObservable viewModel;

    public DirectDepositBindingBase(Object _bindingComponent, View _root,
            TextInputEditText amountInput, TextInputLayout amountLayout, RecyclerView list,
            TextView balanceLabel, TextView feeLabel, TextView limitLabel, KeypadView keypad,
            SpinnerButton submitButton, Toolbar toolbar) {
        // The third argument is the number of local observable fields the framework tracks for
        // this binding, here two, so changes to either one can trigger a rebind.
        super(_bindingComponent, _root, 2);
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.list = list;
        this.balanceLabel = balanceLabel;
        this.feeLabel = feeLabel;
        this.limitLabel = limitLabel;
        this.keypad = keypad;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

}
