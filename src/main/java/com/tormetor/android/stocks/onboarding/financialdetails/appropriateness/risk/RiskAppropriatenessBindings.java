/*
 * Backs a data-binding layout with three observable properties, a next-button title and two flags,
 * and keeps four caller-supplied Function0 callbacks as given. Each property lives in a
 * BindableProperty holder created in the constructor with this BaseObservable as owner. Every
 * getter and setter goes through that holder together with the Kotlin KProperty at a fixed index
 * of $$delegatedProperties.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.risk;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class RiskAppropriatenessBindings extends androidx.databinding.BaseObservable {
    /**
     * Index order is 0 nextTitle, 1 enableNext, 2 shouldProceed. The accessors below hard-code
     * these positions, so reordering or inserting entries would pair a holder with the wrong
     * property reference.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(RiskAppropriatenessBindings.class, "nextTitle", "getNextTitle()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(RiskAppropriatenessBindings.class, "enableNext", "getEnableNext()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(RiskAppropriatenessBindings.class, "shouldProceed", "getShouldProceed()Z", 0))};

    public final BindableProperty enableNext;
    public final Function0 enableNextProvider;

    public final BindableProperty nextTitle;
    public final Function0 nextTitleProvider;

    public final BindableProperty shouldProceed;
    public final Function0 shouldProceedProvider;
    public final Function0 titleAction;

    public RiskAppropriatenessBindings(Function0 nextTitleProvider, Function0 enableNextProvider, Function0 shouldProceedProvider, Function0 titleAction) {
        this.nextTitleProvider = nextTitleProvider;
        this.enableNextProvider = enableNextProvider;
        this.shouldProceedProvider = shouldProceedProvider;
        this.titleAction = titleAction;
        // The title holder is built with createIndexedHolder and no starting value, unlike the two
        // flags below, which are given Boolean.FALSE.
        this.nextTitle = OrderInputScreenKt.createIndexedHolder(this, 97);
        Boolean bool = Boolean.FALSE;
        this.enableNext = OrderInputScreenKt.createBindingHolder(this, 52, bool, null);
        this.shouldProceed = OrderInputScreenKt.createBindingHolder(this, 137, bool, null);
    }

    public String getNextTitle() {
        return (String) nextTitle.getValue(this, $$delegatedProperties[0]);
    }

    public void setNextTitle(String value) {
        nextTitle.setValue(this, $$delegatedProperties[0], value);
    }

    /**
     * The holder value is cast to Boolean and unboxed, so a null stored in it would throw
     * NullPointerException here.
     */
    public boolean getEnableNext() {
        return (Boolean) enableNext.getValue(this, $$delegatedProperties[1]);
    }

    public void setEnableNext(boolean value) {
        enableNext.setValue(this, $$delegatedProperties[1], value);
    }

    public boolean getShouldProceed() {
        return (Boolean) shouldProceed.getValue(this, $$delegatedProperties[2]);
    }

    public void setShouldProceed(boolean value) {
        shouldProceed.setValue(this, $$delegatedProperties[2], value);
    }
}
