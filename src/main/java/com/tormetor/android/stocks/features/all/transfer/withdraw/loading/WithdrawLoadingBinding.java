/*
 * Observable holder for a withdraw loading screen. It holds a state that starts at LOADING, a
 * description text, and an action callback passed in at construction. Each getter and setter
 * forwards to its BindableProperty, passing the matching entry of the property-reference array, so
 * every read and write goes through the holders built in the constructor.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw.loading;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.databinding.BaseObservable;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class WithdrawLoadingBinding extends BaseObservable {

    /**
     * Property references handed to the holders. Index 0 is state and index 1 is descriptionText,
     * and the accessors below depend on that order.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(WithdrawLoadingBinding.class, "state", "getState()Lcom/tormetor/android/stocks/features/all/transfer/withdraw/loading/WithdrawLoadingFragment$State;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(WithdrawLoadingBinding.class, "descriptionText", "getDescriptionText()Ljava/lang/String;", 0))};
    /**
     * Stored exactly as given; nothing in this class invokes it.
     */
    public final Function0<Unit> onAction;
    public final BindableProperty stateProperty;
    public final BindableProperty descriptionProperty;

    public WithdrawLoadingBinding(Function0<Unit> function0) {
        this.onAction = function0;
        // The state holder is seeded with LOADING, so getState returns LOADING until setState is
        // first called.
        this.stateProperty = OrderInputScreenKt.createBindingHolder(this, 150, WithdrawLoadingFragment.State.LOADING, null);
        // Unlike the state holder, this one gets no explicit initial value here.
        this.descriptionProperty = OrderInputScreenKt.createIndexedHolder(this, 43);
    }

    public final WithdrawLoadingFragment.State getState() {
        KProperty property = $$delegatedProperties[0];
        return (WithdrawLoadingFragment.State) this.stateProperty.getValue(this, property);
    }

    public void setState(com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingFragment.State value) {
        stateProperty.setValue(this, $$delegatedProperties[0], value);
    }

    public String getDescriptionText() {
        return (String) descriptionProperty.getValue(this, $$delegatedProperties[1]);
    }

    public void setDescriptionText(String value) {
        descriptionProperty.setValue(this, $$delegatedProperties[1], value);
    }
}
