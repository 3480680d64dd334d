/*
 * Exposes login form state to data binding as three observable properties: an error binder for the
 * edit text, a button-loading flag and a show-next flag. Each one is stored in a BindableProperty
 * delegate created with a field id and an initial value. Every getter and setter passes the
 * KProperty at that property's own index in $$delegatedProperties. The retry callback is kept
 * exactly as given for callers to read.
 */
package com.tormetor.android.stocks.features.all.login;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class LoginFormBinding extends androidx.databinding.BaseObservable {

    public final BindableProperty buttonLoadingDelegate;

    public final BindableProperty errorBinderDelegate;

    public final Function0 onRetry;

    public final BindableProperty showNextDelegate;
    /**
     * The order fixes the indexes: 0 is the error binder, 1 is button loading and 2 is show next;
     * a mismatched index would tie a delegate to the wrong property.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoginFormBinding.class, "errorEditTextViewBinder", "getErrorEditTextViewBinder()Lcom/tormetor/android/stocks/ui/text/edittext/ErrorEditTextViewBinder;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoginFormBinding.class, "isButtonLoading", "isButtonLoading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoginFormBinding.class, "showNext", "getShowNext()Z", 0))};

    public LoginFormBinding(Function0 function0) {
        this.onRetry = function0;
        // The numeric arguments are the data-binding field ids notified on change
        this.errorBinderDelegate = new BindableProperty(56, null, null);
        Boolean bool = Boolean.FALSE;
        // Both flags start as false, which keeps the unboxing getters from ever meeting null.
        this.buttonLoadingDelegate = new BindableProperty(22, bool, null);
        this.showNextDelegate = new BindableProperty(143, bool, null);
    }

    public final EditTextBinding getErrorEditTextViewBinder() {
        // The cast fails if anything other than an EditTextBinding is ever stored.
        return (EditTextBinding) this.errorBinderDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setErrorEditTextViewBinder(EditTextBinding binder) {
        this.errorBinderDelegate.setValue(this, $$delegatedProperties[0], binder);
    }

    public final boolean isButtonLoading() {
        // Unboxes the stored Boolean; the setters store only boxed booleans, so the value is never
        // null here.
        return (Boolean) this.buttonLoadingDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final boolean getShowNext() {
        return (Boolean) this.showNextDelegate.getValue(this, $$delegatedProperties[2]);
    }

    public final void setShowNext(boolean showNext) {
        this.showNextDelegate.setValue(this, $$delegatedProperties[2], Boolean.valueOf(showNext));
    }

    public final void setButtonLoading(boolean z3) {
        this.buttonLoadingDelegate.setValue(this, $$delegatedProperties[1], Boolean.valueOf(z3));
    }
}
