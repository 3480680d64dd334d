/*
 * Holds data-binding state for a signed-agreement reader: a loading flag, an action-button enabled
 * flag and a title, each in a BindableProperty tied to this BaseObservable. Accessors pass the
 * KProperty at the matching index of properties: 0 isLoading, 1 actionButtonEnabled, 2 title. The
 * two Function0 callbacks from the constructor are kept as public fields and are not called here.
 */
package com.tormetor.android.stocks.onboarding.signedagreements.reader;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SignedAgreementReaderObservable extends androidx.databinding.BaseObservable {
    // Delegated properties, indexed by the accessors below.
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SignedAgreementReaderObservable.class, "isLoading", "isLoading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SignedAgreementReaderObservable.class, "actionButtonEnabled", "getActionButtonEnabled()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SignedAgreementReaderObservable.class, "title", "getTitle()Ljava/lang/String;", 0))};
    public final Function0 onActionButtonChanged;
    public final Function0 onLoadingChanged;
    private final BindableProperty isLoading = OrderInputScreenKt.createBindingHolder(this, 88, Boolean.FALSE, null);
    private final BindableProperty actionButtonEnabled = OrderInputScreenKt.createBindingHolder(this, 2, Boolean.FALSE, null);
    /**
     * Unlike the two flags, which start FALSE, the title holder is created with null.
     */
    private final BindableProperty title = OrderInputScreenKt.createBindingHolder(this, 166, null, null);

    public SignedAgreementReaderObservable(Function0 onLoadingChanged, Function0 onActionButtonChanged) {
        this.onLoadingChanged = onLoadingChanged;
        this.onActionButtonChanged = onActionButtonChanged;
    }

    public final void setLoading(boolean loading) {
        // setLoading is the only writer of isLoading shown; it and the isLoading() getter share
        // properties[0].
        this.isLoading.setValue(this, properties[0], Boolean.valueOf(loading));
    }

    public boolean isLoading() {
        return (Boolean) isLoading.getValue(this, properties[0]);
    }

    public boolean getActionButtonEnabled() {
        return (Boolean) actionButtonEnabled.getValue(this, properties[1]);
    }

    public void setActionButtonEnabled(boolean value) {
        actionButtonEnabled.setValue(this, properties[1], value);
    }

    public String getTitle() {
        return (String) title.getValue(this, properties[2]);
    }

    public void setTitle(String value) {
        title.setValue(this, properties[2], value);
    }
}
