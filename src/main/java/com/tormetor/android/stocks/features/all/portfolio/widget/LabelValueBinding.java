package com.tormetor.android.stocks.features.all.portfolio.widget;

import androidx.camera.camera2.internal.h1_2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;

import kotlin.reflect.KProperty;

public final class LabelValueBinding extends androidx.databinding.a {
    
    // Properties backed by the delegate fields below, in declaration order.
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(LabelValueBinding.class, "label", "getLabel()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(LabelValueBinding.class, "value", "getValue()Ljava/lang/String;", 0))};
    public final h1_2 labelState = OrderInputScreenKt.createIndexedHolder(this, 86);
    public final h1_2 valueState = OrderInputScreenKt.createIndexedHolder(this, 178);
    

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
