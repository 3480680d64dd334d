/*
 * Holds three data-binding values for an order tag view: a loading flag, an empty flag and an
 * adapter, each stored in its own BindableProperty. Every accessor takes its KProperty from the
 * static delegatedProperties array by a fixed index and passes it along with the value. Index 0
 * serves loading, index 1 serves empty and index 2 serves adapter, so the array order and the
 * fields must stay matched or an accessor will report the wrong property.
 */
package com.tormetor.android.stocks.features.all.experimental;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.OrderAnimationSetup;
import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.reflect.KProperty;

public final class OrderTagViewModel extends androidx.databinding.BaseObservable {
    // Property references backing the delegated bindable properties, in field order
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(OrderTagViewModel.class, "isLoading", "isLoading()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OrderTagViewModel.class, "isEmpty", "isEmpty()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OrderTagViewModel.class, "adapter", "getAdapter()Lcom/tormetor/android/stocks/features/all/order/OrderTagAdapter;", 0))};
    public final BindableProperty loading;
    public final BindableProperty empty;
    public final BindableProperty adapter;

    public OrderTagViewModel() {
        Boolean initial = Boolean.FALSE;
        // Both flags start as Boolean.FALSE. Each bindableProperty call also gets its own integer
        // argument and null as its last argument.
        loading = OrderInputScreenKt.bindableProperty(this, 88, initial, null);
        this.empty = OrderInputScreenKt.bindableProperty(this, 50, initial, null);
        // The adapter starts as null and stays null until setAdapter stores a value.
        adapter = OrderInputScreenKt.bindableProperty(this, 6, null, null);
    }

    public final void setLoading(boolean isLoading) {
        KProperty property = delegatedProperties[0];
        Boolean value = isLoading;
        this.loading.setValue(this, property, value);
    }

    /**
     * This reads through the property at index 1. The cast relies on the stored value being a
     * Boolean, which the FALSE set in the constructor satisfies.
     */
    public final Boolean getEmpty() {
        return (Boolean) this.empty.getValue(this, delegatedProperties[1]);
    }

    public final void setAdapter(OrderAnimationSetup adapter) {
        this.adapter.setValue(this, delegatedProperties[2], adapter);
    }
}
