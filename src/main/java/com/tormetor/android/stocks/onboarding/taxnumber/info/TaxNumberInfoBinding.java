/*
 * Holds one observable text value, moreInfo, for data binding. Its getter and setter both go
 * through a single holder created with id 91, and both pass the class's only property reference so
 * the holder knows which property is read or written.
 */
package com.tormetor.android.stocks.onboarding.taxnumber.info;

import com.tormetor.android.stocks.ui.util.BindableProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;

import kotlin.reflect.KProperty;

public final class TaxNumberInfoBinding extends androidx.databinding.BaseObservable {
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(TaxNumberInfoBinding.class, "moreInfo", "getMoreInfo()Landroid/text/SpannableStringBuilder;", 0))};
    // Delegate bound to data binding id 91
    public final BindableProperty moreInfoValue$delegate = OrderInputScreenKt.createIndexedHolder(this, 91);

    // Accessors of the bindable holders above, under the names the screens call.
    public android.text.SpannableStringBuilder getMoreInfo() {
        // The holder returns an Object, so this cast requires that only SpannableStringBuilder
        // values, or null, are stored through setMoreInfo.
        return (android.text.SpannableStringBuilder) moreInfoValue$delegate.getValue(this, properties[0]);
    }

    public void setMoreInfo(android.text.SpannableStringBuilder value) {
        moreInfoValue$delegate.setValue(this, properties[0], value);
    }
}
