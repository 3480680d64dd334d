/*
 * Observable holder for one bindable adapter value, which starts as null. getAdapter and
 * setAdapter forward to the BindableProperty, passing the array's single property reference.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw.select;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.databinding.BaseObservable;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.reflect.KProperty;

public final class BankAccountSelectionBinding extends BaseObservable {

    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(BankAccountSelectionBinding.class, "adapter", "getAdapter()Lcom/tormetor/android/stocks/features/all/transfer/withdraw/select/BankAccountSelectionAdapter;", 0))};
    /**
     * Seeded with null, so getAdapter returns null until setAdapter runs. Both accessors are typed
     * as Object, so callers must cast the result themselves.
     */
    public final BindableProperty adapterProperty = OrderInputScreenKt.createBindingHolder(this, 6, null, null);

    public Object getAdapter() {
        return adapterProperty.getValue(this, $$delegatedProperties[0]);
    }

    public void setAdapter(Object value) {
        adapterProperty.setValue(this, $$delegatedProperties[0], value);
    }

}
