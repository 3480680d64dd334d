/*
 * Backs a data-binding layout with four observable properties: a step-progress object, an
 * edit-text binding and two flags. Each lives in a BindableProperty holder owned by this
 * BaseObservable and is read or written through the Kotlin KProperty at a fixed index of
 * $$delegatedProperties. The constructor stores the back-click callback as given, then creates the
 * holders. It passes null as the third argument for the two object properties and Boolean.FALSE
 * for the flags.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.other;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SourceOfFundsOtherBindings extends androidx.databinding.BaseObservable {
    /**
     * Index order is 0 stepProgress, 1 sourceOfFundsEditTextViewBinder, 2 buttonLoading, 3
     * showNext. Each accessor hard-codes its position, so these entries must not be reordered.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SourceOfFundsOtherBindings.class, "stepProgress", "getStepProgress()Lcom/tormetor/android/stocks/onboarding/widget/OnboardingStepProgressViewBinder;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SourceOfFundsOtherBindings.class, "sourceOfFundsEditTextViewBinder", "getSourceOfFundsEditTextViewBinder()Lcom/tormetor/android/stocks/ui/text/edittext/ErrorEditTextViewBinder;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SourceOfFundsOtherBindings.class, "buttonLoading", "getButtonLoading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SourceOfFundsOtherBindings.class, "showNext", "getShowNext()Z", 0))};

    public final BindableProperty buttonLoading;
    public final Function0 onBackClick;

    public final BindableProperty showNext;

    public final BindableProperty sourceOfFundsEditTextViewBinder;

    public final BindableProperty stepProgress;

    public SourceOfFundsOtherBindings(Function0 onBackClick) {
        this.onBackClick = onBackClick;
        this.stepProgress = OrderInputScreenKt.createBindingHolder(this, 152, null, null);
        this.sourceOfFundsEditTextViewBinder = OrderInputScreenKt.createBindingHolder(this, 148, null, null);
        Boolean bool = Boolean.FALSE;
        this.buttonLoading = OrderInputScreenKt.createBindingHolder(this, 22, bool, null);
        this.showNext = OrderInputScreenKt.createBindingHolder(this, 143, bool, null);
    }

    /**
     * The stored value is cast to OnboardingProgressObservable, so a holder filled with any other
     * type fails here with ClassCastException; a null passes through the cast.
     */
    public com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable getStepProgress() {
        return (com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable) stepProgress.getValue(this, $$delegatedProperties[0]);
    }

    public void setStepProgress(com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable value) {
        stepProgress.setValue(this, $$delegatedProperties[0], value);
    }

    /**
     * The same cast rule applies here: only an EditTextBinding or null may be stored in this
     * holder.
     */
    public com.tormetor.android.stocks.ui.text.edittext.EditTextBinding getSourceOfFundsEditTextViewBinder() {
        return (com.tormetor.android.stocks.ui.text.edittext.EditTextBinding) sourceOfFundsEditTextViewBinder.getValue(this, $$delegatedProperties[1]);
    }

    public void setSourceOfFundsEditTextViewBinder(com.tormetor.android.stocks.ui.text.edittext.EditTextBinding value) {
        sourceOfFundsEditTextViewBinder.setValue(this, $$delegatedProperties[1], value);
    }

    /**
     * Unboxing the Boolean means a null in this holder would throw NullPointerException; the
     * holder is created with Boolean.FALSE.
     */
    public boolean getButtonLoading() {
        return (Boolean) buttonLoading.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * The primitive is autoboxed to Boolean before it reaches the holder, which is the type the
     * getter casts back to.
     */
    public void setButtonLoading(boolean value) {
        buttonLoading.setValue(this, $$delegatedProperties[2], value);
    }

    public boolean getShowNext() {
        return (Boolean) showNext.getValue(this, $$delegatedProperties[3]);
    }

    public void setShowNext(boolean value) {
        showNext.setValue(this, $$delegatedProperties[3], value);
    }
}
