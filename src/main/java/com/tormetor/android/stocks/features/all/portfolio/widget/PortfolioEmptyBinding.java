/*
 * Exposes one nullable Integer, emptyHeight, on an observable data-binding object. Its getter and
 * setter forward to a single BindableProperty holder using index 0 of delegatedProperties.
 */
package com.tormetor.android.stocks.features.all.portfolio.widget;

import com.tormetor.android.stocks.ui.util.BindableProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;

import kotlin.reflect.KProperty;

public final class PortfolioEmptyBinding extends androidx.databinding.BaseObservable {
    
    // Properties backed by the delegate fields below, in declaration order.
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PortfolioEmptyBinding.class, "emptyHeight", "getEmptyHeight()Ljava/lang/Integer;", 0))};
    public final BindableProperty emptyHeightState = OrderInputScreenKt.createIndexedHolder(this, 51);
    

    public Integer getEmptyHeight() {
        // The value is cast to Integer and never unboxed, so a null value reaches the caller
        // unchanged.
        return (Integer) emptyHeightState.getValue(this, delegatedProperties[0]);
    }

    public void setEmptyHeight(Integer value) {
        emptyHeightState.setValue(this, delegatedProperties[0], value);
    }
}
