package com.tormetor.android.stocks.features.all.login;

import androidx.compose.ui.semantics.s_2;

import com.tormetor.android.stocks.features.all.order.input.Bindables;
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditTextViewBinder;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Form state exposed through delegated properties for data binding.
 */
public final class LoginFormBinding extends androidx.databinding.a {

    public final BindableProperty buttonLoadingDelegate;

    public final BindableProperty errorBinderDelegate;

    public final Function0 onRetry;

    public final BindableProperty showNextDelegate;
    /**
     * The order is fixed: 0 is the error binder, 1 is button loading and 2 is showNext. The
     * getters and setters index into this array.
     */
    public static final KProperty[] $$delegatedProperties = {s_2.u(LoginFormBinding.class, "errorEditTextViewBinder", "getErrorEditTextViewBinder()Lcom/tormetor/android/stocks/ui/text/edittext/ErrorEditTextViewBinder;", 0), s_2.u(LoginFormBinding.class, "isButtonLoading", "isButtonLoading()Z", 0), s_2.u(LoginFormBinding.class, "showNext", "getShowNext()Z", 0)};

    public LoginFormBinding(Function0 function0) {
        this.onRetry = function0;
        // The numeric arguments are the data-binding field ids notified on change
        this.errorBinderDelegate = Bindables.bindable(this, 56, null, null);
        Boolean bool = Boolean.FALSE;
        // Loading and showNext both start false.
        this.buttonLoadingDelegate = Bindables.bindable(this, 22, bool, null);
        this.showNextDelegate = Bindables.bindable(this, 143, bool, null);
    }

    public final ErrorEditTextViewBinder getErrorEditTextViewBinder() {
        // The cast fails if anything other than an ErrorEditTextViewBinder is ever stored.
        return (ErrorEditTextViewBinder) this.errorBinderDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Goes through the delegate so binding field 22 is notified.
     */
    public final void setButtonLoading(boolean z3) {
        this.buttonLoadingDelegate.setValue(this, $$delegatedProperties[1], Boolean.valueOf(z3));
    }
}
