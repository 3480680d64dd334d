/*
 * Exposes two string properties, label and value, on an observable data-binding object. Each
 * getter and setter forwards to its own BindableProperty holder and passes this object with the
 * matching KProperty from delegatedProperties, so the holder does the storing.
 */
package com.tormetor.android.stocks.features.all.portfolio.widget;

import com.tormetor.android.stocks.ui.util.BindableProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;

import kotlin.reflect.KProperty;

public final class LabelValueBinding extends androidx.databinding.BaseObservable {
    
    // Properties backed by the delegate fields below, in declaration order.
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(LabelValueBinding.class, "label", "getLabel()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(LabelValueBinding.class, "value", "getValue()Ljava/lang/String;", 0))};
    /**
     * Index 0 of delegatedProperties belongs to labelState and index 1 to valueState. Adding a
     * property means appending to the array and adding a holder in the same order.
     */
    public final BindableProperty labelState = OrderInputScreenKt.createIndexedHolder(this, 86);
    public final BindableProperty valueState = OrderInputScreenKt.createIndexedHolder(this, 178);
    

    public String getLabel() {
        return (String) labelState.getValue(this, delegatedProperties[0]);
    }

    public void setLabel(String value) {
        labelState.setValue(this, delegatedProperties[0], value);
    }

    public String getValue() {
        return (String) valueState.getValue(this, delegatedProperties[1]);
    }

    public void setValue(String value) {
        valueState.setValue(this, delegatedProperties[1], value);
    }
}
