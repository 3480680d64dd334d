/*
 * Exposes a status text and two flags, loading and done, as observable data-binding properties,
 * together with two click callbacks that are stored but never called here. Each property is backed
 * by a BindableProperty owned by this view model. Accessors pass the matching entry of
 * $$delegatedProperties to the holder: status 0, isLoading 1, showDone 2.
 */
package com.tormetor.android.stocks.common.app.loading;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class LoadingStatusViewModel extends androidx.databinding.BaseObservable {
    public static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoadingStatusViewModel.class, "status", "getStatus()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoadingStatusViewModel.class, "isLoading", "isLoading()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoadingStatusViewModel.class, "showDone", "getShowDone()Z", 0))};

    public final BindableProperty statusState;

    public final BindableProperty loadingState;

    public final BindableProperty doneState;

    public final Function0 onPrimaryClick;

    public final Function0 onSecondaryClick;

    public LoadingStatusViewModel(Function0 onPrimaryClick, Function0 onSecondaryClick) {
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        // binding ids of status, isLoading and showDone
        statusState = OrderInputScreenKt.createIndexedHolder(this, 151);
        // Unlike status, the two flags are created with an explicit Boolean value, TRUE for
        // loading and FALSE for done, plus a null last argument.
        loadingState = OrderInputScreenKt.createBindingHolder(this, 88, Boolean.TRUE, null);
        doneState = OrderInputScreenKt.createBindingHolder(this, 139, Boolean.FALSE, null);
    }

    public String getStatus() {
        return (String) statusState.getValue(this, $$delegatedProperties[0]);
    }

    public void setStatus(String value) {
        statusState.setValue(this, $$delegatedProperties[0], value);
    }

    public boolean isLoading() {
        // The result is unboxed from Boolean, so a null held value would throw
        // NullPointerException here and in getShowDone. setLoading autoboxes its argument.
        return (Boolean) loadingState.getValue(this, $$delegatedProperties[1]);
    }

    public void setLoading(boolean value) {
        loadingState.setValue(this, $$delegatedProperties[1], value);
    }

    public boolean getShowDone() {
        return (Boolean) doneState.getValue(this, $$delegatedProperties[2]);
    }

    public void setShowDone(boolean value) {
        doneState.setValue(this, $$delegatedProperties[2], value);
    }
}
