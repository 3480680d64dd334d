/*
 * Holds the state of a button for data binding: a click listener, button text, disclaimer text and
 * an enabled flag. Each accessor pair forwards to one BindableProperty holder and passes this
 * object and a KProperty from delegatedProperties. The index each accessor uses must match that
 * property's position in the array: 0 for the listener, 1 for the button text, 2 for the
 * disclaimer and 3 for the enabled flag.
 */
package com.tormetor.android.stocks.features.all.portfolio.widget;

import com.tormetor.android.stocks.ui.util.BindableProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;

import kotlin.reflect.KProperty;

public final class PortfolioButtonBinding extends androidx.databinding.BaseObservable {
    
    // Properties backed by the delegate fields below, in declaration order.
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PortfolioButtonBinding.class, "onButtonClick",
            "getOnButtonClick()Landroid/view/View$OnClickListener;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PortfolioButtonBinding.class, "buttonText", "getButtonText()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PortfolioButtonBinding.class, "disclaimerText", "getDisclaimerText()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PortfolioButtonBinding.class, "isEnabled", "isEnabled()Z", 0))};
    public final BindableProperty onButtonClickState = OrderInputScreenKt.createIndexedHolder(this, 102);
    public final BindableProperty buttonTextState = OrderInputScreenKt.createIndexedHolder(this, 23);
    public final BindableProperty disclaimerTextState = OrderInputScreenKt.createIndexedHolder(this, 44);
    /**
     * Unlike the three holders above, which get only this object and a number from
     * createIndexedHolder, this one comes from createBindingHolder and is also given Boolean.TRUE
     * and null.
     */
    public final com.tormetor.android.stocks.ui.util.BindableProperty isEnabledState = OrderInputScreenKt.createBindingHolder(this, 53, Boolean.TRUE, null);
    

    public android.view.View.OnClickListener getOnButtonClick() {
        // The held value is cast to OnClickListener, so the holder must hold only a listener or
        // null.
        return (android.view.View.OnClickListener) onButtonClickState.getValue(this, delegatedProperties[0]);
    }

    public void setOnButtonClick(android.view.View.OnClickListener value) {
        onButtonClickState.setValue(this, delegatedProperties[0], value);
    }

    public String getButtonText() {
        return (String) buttonTextState.getValue(this, delegatedProperties[1]);
    }

    public void setButtonText(String value) {
        buttonTextState.setValue(this, delegatedProperties[1], value);
    }

    public String getDisclaimerText() {
        return (String) disclaimerTextState.getValue(this, delegatedProperties[2]);
    }

    public void setDisclaimerText(String value) {
        disclaimerTextState.setValue(this, delegatedProperties[2], value);
    }

    public boolean isEnabled() {
        // The held value is cast to Boolean and then unboxed, so a null held value throws
        // NullPointerException here.
        return (Boolean) isEnabledState.getValue(this, delegatedProperties[3]);
    }

    public void setEnabled(boolean value) {
        // The boolean is autoboxed to Boolean before it reaches the holder, which matches the cast
        // in isEnabled.
        isEnabledState.setValue(this, delegatedProperties[3], value);
    }
}
