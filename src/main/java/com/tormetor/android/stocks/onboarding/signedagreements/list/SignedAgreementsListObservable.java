/*
 * Holds data-binding state for a signed-agreements list: acceptance and visibility flags plus a
 * styled banking-conditions text. Each value lives in a BindableProperty holder bound to this
 * BaseObservable. Every getter or setter passes its holder the KProperty at the matching index of
 * the static properties array. Four Function0 callbacks come in through the constructor and are
 * exposed as public fields; nothing in this class invokes them.
 */
package com.tormetor.android.stocks.onboarding.signedagreements.list;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SignedAgreementsListObservable extends androidx.databinding.BaseObservable {
    // Delegated properties, indexed by the accessors below.
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SignedAgreementsListObservable.class, "buxTermsAccepted", "getBuxTermsAccepted()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SignedAgreementsListObservable.class, "clearanceBankAccepted", "getClearanceBankAccepted()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SignedAgreementsListObservable.class, "preContractualInformationAccepted", "getPreContractualInformationAccepted()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SignedAgreementsListObservable.class, "clearanceBankVisible", "getClearanceBankVisible()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SignedAgreementsListObservable.class, "preContractualInformationVisible", "getPreContractualInformationVisible()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SignedAgreementsListObservable.class, "generalBankingConditionsText", "getGeneralBankingConditionsText()Landroid/text/SpannableStringBuilder;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SignedAgreementsListObservable.class, "generalBankingConditionsVisible", "getGeneralBankingConditionsVisible()Z", 0))};
    public final Function0 buxTermsCallback;
    public final Function0 clearanceBankCallback;
    public final Function0 clearanceBankVisibleCallback;
    /**
     * Unlike the Boolean holders, this one is made by createIndexedHolder and is passed no initial
     * value.
     */
    private final BindableProperty generalBankingConditionsText = OrderInputScreenKt.createIndexedHolder(this, 66);
    /**
     * Assigned in the constructor rather than inline, so it is created after every
     * field-initialized holder.
     */
    private final BindableProperty generalBankingConditionsVisible;
    /**
     * Acceptance flags start FALSE and only clearanceBankVisible starts TRUE, so a new instance
     * reports nothing accepted and the clearance bank visible.
     */
    private final BindableProperty buxTermsAccepted = OrderInputScreenKt.createBindingHolder(this, 24, Boolean.FALSE, null);
    private final BindableProperty clearanceBankAccepted = OrderInputScreenKt.createBindingHolder(this, 29, Boolean.FALSE, null);
    private final BindableProperty preContractualInformationAccepted = OrderInputScreenKt.createBindingHolder(this, 124, Boolean.FALSE, null);
    private final BindableProperty clearanceBankVisible = OrderInputScreenKt.createBindingHolder(this, 30, Boolean.TRUE, null);
    private final BindableProperty preContractualInformationVisible = OrderInputScreenKt.createBindingHolder(this, 125, Boolean.FALSE, null);
    public final Function0 preContractualCallback;

    /**
     * Field initializers have already built the other holders when this body runs; it stores the
     * callbacks, then creates the generalBankingConditionsVisible holder with FALSE.
     */
    public SignedAgreementsListObservable(Function0 buxTermsCallback, Function0 clearanceBankCallback, Function0 preContractualCallback, Function0 clearanceBankVisibleCallback) {
        this.buxTermsCallback = buxTermsCallback;
        this.clearanceBankCallback = clearanceBankCallback;
        this.preContractualCallback = preContractualCallback;
        this.clearanceBankVisibleCallback = clearanceBankVisibleCallback;
        Boolean initialValue = Boolean.FALSE;
        this.generalBankingConditionsVisible = OrderInputScreenKt.createBindingHolder(this, 67, initialValue, null);
    }

    public final boolean getPreContractualInformationVisible() {
        // Casts the holder's value to Boolean and unboxes it; the holder was seeded with FALSE, so
        // a read before any set gives false.
        return ((Boolean) this.preContractualInformationVisible.getValue(this, properties[4])).booleanValue();
    }

    public final void setClearanceBankAccepted(boolean accepted) {
        // Boxes explicitly with Boolean.valueOf; the other setters reach the same holder call
        // through autoboxing.
        this.clearanceBankAccepted.setValue(this, properties[1], Boolean.valueOf(accepted));
    }

    public boolean getBuxTermsAccepted() {
        return (Boolean) buxTermsAccepted.getValue(this, properties[0]);
    }

    public void setBuxTermsAccepted(boolean value) {
        // Uses properties[0], the same entry the getter reads, so both sides work on one stored
        // value.
        buxTermsAccepted.setValue(this, properties[0], value);
    }

    public boolean getClearanceBankAccepted() {
        return (Boolean) clearanceBankAccepted.getValue(this, properties[1]);
    }

    public boolean getPreContractualInformationAccepted() {
        return (Boolean) preContractualInformationAccepted.getValue(this, properties[2]);
    }

    public void setPreContractualInformationAccepted(boolean value) {
        preContractualInformationAccepted.setValue(this, properties[2], value);
    }

    public boolean getClearanceBankVisible() {
        // Reads true until setClearanceBankVisible(false) runs, since among the flags only this
        // holder starts at TRUE.
        return (Boolean) clearanceBankVisible.getValue(this, properties[3]);
    }

    public void setClearanceBankVisible(boolean value) {
        clearanceBankVisible.setValue(this, properties[3], value);
    }

    public void setPreContractualInformationVisible(boolean value) {
        preContractualInformationVisible.setValue(this, properties[4], value);
    }

    public android.text.SpannableStringBuilder getGeneralBankingConditionsText() {
        // Casts whatever the index-5 holder stores; no initial text was passed when that holder
        // was created.
        return (android.text.SpannableStringBuilder) generalBankingConditionsText.getValue(this, properties[5]);
    }

    public void setGeneralBankingConditionsText(android.text.SpannableStringBuilder value) {
        generalBankingConditionsText.setValue(this, properties[5], value);
    }

    public boolean getGeneralBankingConditionsVisible() {
        return (Boolean) generalBankingConditionsVisible.getValue(this, properties[6]);
    }

    public void setGeneralBankingConditionsVisible(boolean value) {
        generalBankingConditionsVisible.setValue(this, properties[6], value);
    }
}
