/*
 * Backs the agreements widget layout with three observable properties: the list adapter and two
 * flags. Each sits in a BindableProperty holder owned by this BaseObservable and is reached
 * through the Kotlin KProperty at a fixed index of $$delegatedProperties. The caller's adapter
 * provider is stored as given. The adapter holder is created with null as its third argument and
 * the flags with Boolean.FALSE.
 */
package com.tormetor.android.stocks.onboarding.kyc.agreements.widget;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class AgreementsWidgetBindings extends androidx.databinding.BaseObservable {
    /**
     * Index order is 0 agreementsAdapter, 1 areAllAgreementsChecked, 2 isPostingAgreements; the
     * accessors hard-code these positions.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(AgreementsWidgetBindings.class, "agreementsAdapter", "getAgreementsAdapter()Lcom/tormetor/android/stocks/onboarding/kyc/agreements/widget/AgreementsAdapter;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AgreementsWidgetBindings.class, "areAllAgreementsChecked", "getAreAllAgreementsChecked()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AgreementsWidgetBindings.class, "isPostingAgreements", "isPostingAgreements()Z", 0))};

    public final BindableProperty agreementsAdapter;
    public final Function0 agreementsAdapterProvider;

    public final BindableProperty areAllAgreementsChecked;

    public final BindableProperty isPostingAgreements;

    public AgreementsWidgetBindings(Function0 agreementsAdapterProvider) {
        this.agreementsAdapterProvider = agreementsAdapterProvider;
        this.agreementsAdapter = OrderInputScreenKt.createBindingHolder(this, 8, null, null);
        Boolean bool = Boolean.FALSE;
        this.areAllAgreementsChecked = OrderInputScreenKt.createBindingHolder(this, 12, bool, null);
        this.isPostingAgreements = OrderInputScreenKt.createBindingHolder(this, 123, bool, null);
    }

    /**
     * Because of the cast, only an AgreementsAdapter or null may be stored in this holder.
     */
    public AgreementsAdapter getAgreementsAdapter() {
        return (AgreementsAdapter) agreementsAdapter.getValue(this, $$delegatedProperties[0]);
    }

    public void setAgreementsAdapter(AgreementsAdapter value) {
        agreementsAdapter.setValue(this, $$delegatedProperties[0], value);
    }

    /**
     * Unboxing the stored Boolean means a null here would throw NullPointerException.
     */
    public boolean getAreAllAgreementsChecked() {
        return (Boolean) areAllAgreementsChecked.getValue(this, $$delegatedProperties[1]);
    }

    public void setAreAllAgreementsChecked(boolean value) {
        areAllAgreementsChecked.setValue(this, $$delegatedProperties[1], value);
    }

    public boolean isPostingAgreements() {
        return (Boolean) isPostingAgreements.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * This setter is named setPostingAgreements to pair with the isPostingAgreements getter for
     * the same boolean property at index 2.
     */
    public void setPostingAgreements(boolean value) {
        isPostingAgreements.setValue(this, $$delegatedProperties[2], value);
    }
}
