/*
 * Data binding observable for a login prompt: it holds the create-account and login callbacks plus
 * two bindable values, the create-account button title and whether login is shown. Each getter and
 * setter delegates to its BindableProperty holder and passes the matching KProperty from
 * $$delegatedProperties, so the holder knows which property it is reading or changing.
 */
package com.tormetor.android.stocks.features.all.common;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class LoginObservable extends androidx.databinding.BaseObservable {
    /**
     * Order matters: index 0 is the title and index 1 is showLogin, and the accessors below pick
     * entries by position.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoginObservable.class, "titleCreateAccountButton", "getTitleCreateAccountButton()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoginObservable.class, "showLogin", "getShowLogin()Z", 0))};
    public final Function0<Unit> createAccountAction;
    public final Function0<Unit> loginAction;
    public final BindableProperty titleCreateAccountButtonState;
    public final BindableProperty showLoginState;

    public LoginObservable(Function0<Unit> function0, Function0<Unit> function02) {
        this.createAccountAction = function0;
        this.loginAction = function02;
        this.titleCreateAccountButtonState = OrderInputScreenKt.createIndexedHolder(this, 167);
        // Starts as false, so getShowLogin has a Boolean to unbox before any set.
        this.showLoginState = OrderInputScreenKt.createBindingHolder(this, 142, Boolean.FALSE, null);
    }

    public String getTitleCreateAccountButton() {
        return (String) titleCreateAccountButtonState.getValue(this, $$delegatedProperties[0]);
    }

    public void setTitleCreateAccountButton(String value) {
        titleCreateAccountButtonState.setValue(this, $$delegatedProperties[0], value);
    }

    public boolean getShowLogin() {
        return (Boolean) showLoginState.getValue(this, $$delegatedProperties[1]);
    }

    public void setShowLogin(boolean value) {
        showLoginState.setValue(this, $$delegatedProperties[1], value);
    }
}
