/*
 * Observable binding model that exposes three properties, adapter, isLoading and title, each
 * stored in a BindableProperty created against this object. Every getter and setter passes the
 * matching KProperty from properties to its holder. The array order must therefore stay adapter,
 * isLoading, title, lining up with indices 0, 1 and 2.
 */
package com.tormetor.android.stocks.features.all.product.order.details;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.databinding.BaseObservable;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.reflect.KProperty;

import app.news.list.ImageUiModel;

public final class OrderDetailsBindings extends BaseObservable {
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(OrderDetailsBindings.class, "adapter", "getAdapter()Lcom/tormetor/android/stocks/common/app/recyclerview/AsyncListIdentifierDifferDelegationAdapter;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(OrderDetailsBindings.class, "isLoading", "isLoading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(OrderDetailsBindings.class, "title", "getTitle()Ljava/lang/String;", 0))};
    public final BindableProperty adapter = OrderInputScreenKt.createIndexedHolder(this, 6);
    /**
     * Starts as Boolean.FALSE, so isLoading() can unbox it before any setLoading call; title on
     * the next line starts as null.
     */
    public final BindableProperty isLoading = OrderInputScreenKt.createBindingHolder(this, 88, Boolean.FALSE, null);
    public final BindableProperty title = OrderInputScreenKt.createBindingHolder(this, 166, null, null);

    public ImageUiModel getAdapter() {
        return (ImageUiModel) adapter.getValue(this, properties[0]);
    }

    public void setAdapter(ImageUiModel value) {
        adapter.setValue(this, properties[0], value);
    }

    public boolean isLoading() {
        // Unboxes the stored value, so a null stored here would throw NullPointerException.
        return (Boolean) isLoading.getValue(this, properties[1]);
    }

    public void setLoading(boolean value) {
        isLoading.setValue(this, properties[1], value);
    }

    public String getTitle() {
        return (String) title.getValue(this, properties[2]);
    }

    public void setTitle(String value) {
        title.setValue(this, properties[2], value);
    }
}
