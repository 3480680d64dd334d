/*
 * Holds the six text values shown on an order confirmation screen as data-binding observable
 * properties, plus a caller-supplied callback. Each value lives in a BindableProperty delegate
 * created by OrderInputScreenKt.bindable from this view model and an integer. Every setter and
 * getter goes through its delegate together with the matching Kotlin property reference from the
 * shared properties array. Each delegate must therefore stay paired with the array index that
 * names the same property.
 */
package com.tormetor.android.stocks.features.all.order.confirmation;

import com.tormetor.android.stocks.ui.util.BindableProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ConfirmationViewModel extends androidx.databinding.BaseObservable {

    /**
     * Property references in fixed order, productName at 0 through tob at 5. Accessors index into
     * this array, so reordering entries would hand a delegate another property's reference.
     */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ConfirmationViewModel.class, "productName",
            "getProductName()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ConfirmationViewModel.class, "orderPlacedLabel",
            "getOrderPlacedLabel()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ConfirmationViewModel.class, "executionTime",
            "getExecutionTime()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ConfirmationViewModel.class, "orderAmount",
            "getOrderAmount()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ConfirmationViewModel.class, "fee", "getFee()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ConfirmationViewModel.class, "tob", "getTob()Ljava/lang/String;", 0))};

    public final BindableProperty productName;

    public final BindableProperty orderPlacedLabel;

    public final BindableProperty executionTime;

    public final BindableProperty orderAmount;

    public final BindableProperty fee;

    public final BindableProperty tob;

    /**
     * Stored as given; nothing in this class invokes it.
     */
    public final Function0 callback;

    /**
     * Each bindable call receives this view model and a distinct integer, which is passed through
     * unchanged.
     */
    public ConfirmationViewModel(Function0 callback) {
        this.callback = callback;
        this.productName = OrderInputScreenKt.bindable(this, 126);
        this.orderPlacedLabel = OrderInputScreenKt.bindable(this, 117);
        this.executionTime = OrderInputScreenKt.bindable(this, 57);
        this.orderAmount = OrderInputScreenKt.bindable(this, 116);
        this.fee = OrderInputScreenKt.bindable(this, 60);
        this.tob = OrderInputScreenKt.bindable(this, 169);
    }
    /**
     * Each setter hands the delegate this view model, the property reference its getter also uses,
     * and the new value.
     */
    public final void setProductName(String value) {
        productName.setValue(this, properties[0], value);
    }

    public final void setOrderPlacedLabel(String value) {
        orderPlacedLabel.setValue(this, properties[1], value);
    }

    public final void setExecutionTime(String value) {
        executionTime.setValue(this, properties[2], value);
    }

    public final void setOrderAmount(String value) {
        orderAmount.setValue(this, properties[3], value);
    }

    public final void setFee(String value) {
        fee.setValue(this, properties[4], value);
    }

    public final void setTob(String value) {
        tob.setValue(this, properties[5], value);
    }

    /**
     * Each getter casts the delegate's result to String. A stored non-String value would throw
     * ClassCastException, while null passes through.
     */
    public final String getProductName() {
        return (String) productName.getValue(this, properties[0]);
    }

    public final String getOrderPlacedLabel() {
        return (String) orderPlacedLabel.getValue(this, properties[1]);
    }

    public final String getExecutionTime() {
        return (String) executionTime.getValue(this, properties[2]);
    }

    public final String getOrderAmount() {
        return (String) orderAmount.getValue(this, properties[3]);
    }

    public final String getFee() {
        return (String) fee.getValue(this, properties[4]);
    }

    public final String getTob() {
        return (String) tob.getValue(this, properties[5]);
    }
}
