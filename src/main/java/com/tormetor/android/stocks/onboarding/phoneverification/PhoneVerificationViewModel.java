/*
 * Holds the observable state of a phone verification screen: two caller-supplied actions and five
 * value holders made by OrderInputScreenKt, each tied to this BaseObservable and to an int passed
 * through unchanged. Every getter and setter hands its holder the KProperty at a fixed index of
 * properties, so the array order (description, isLoading, stepProgress, errorEditTextViewBinder,
 * showSupportText) must match those indices. The holders are created in the constructor, after the
 * static properties array already exists.
 */
package com.tormetor.android.stocks.onboarding.phoneverification;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class PhoneVerificationViewModel extends androidx.databinding.BaseObservable {

    /*
     * Delegates
     */
    public final BindableProperty description;
    public final BindableProperty stepProgress;

    public final BindableProperty showSupportText;

    public final com.tormetor.android.stocks.ui.util.BindableProperty errorEditTextViewBinder;

    /**
     * Callbacks supplied by the caller and stored unchanged.
     */
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    /*
     * Delegates
     */
    public final BindableProperty isLoading;

    public PhoneVerificationViewModel(Function0 primaryAction, Function0 secondaryAction) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.description = OrderInputScreenKt.createIndexedHolder(this, 42);
        // isLoading and showSupportText start as Boolean false, so their unboxing getters have a
        // value before any set, while errorEditTextViewBinder starts null.
        this.isLoading = OrderInputScreenKt.createBindingHolder(this, 88, Boolean.valueOf(false), null);
        this.stepProgress = OrderInputScreenKt.createIndexedHolder(this, 152);
        this.errorEditTextViewBinder = OrderInputScreenKt.createBindingHolder(this, 56, null, null);
        this.showSupportText = OrderInputScreenKt.createBindingHolder(this, 146, Boolean.valueOf(false), null);
    }

    /**
     * Property references indexed 0 to 4 by the accessors below; each names a field and a getter
     * signature, and the index, not the name, selects which one a holder receives.
     */
    public static final KProperty[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(PhoneVerificationViewModel.class, "description", "getDescription()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PhoneVerificationViewModel.class, "isLoading", "isLoading()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PhoneVerificationViewModel.class, "stepProgress", "getStepProgress()Lcom/tormetor/android/stocks/onboarding/widget/OnboardingStepProgressViewBinder;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PhoneVerificationViewModel.class, "errorEditTextViewBinder", "getErrorEditTextViewBinder()Lcom/tormetor/android/stocks/ui/text/edittext/ErrorEditTextViewBinder;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PhoneVerificationViewModel.class, "showSupportText", "getShowSupportText()Z", 0))};

    /**
     * Reads the same holder with the same properties[3] reference as getErrorEditTextViewBinder,
     * casting the result to EditTextBinding.
     */
    public final EditTextBinding getErrorEditTextViewBinder4() {
        KProperty property = properties[3];
        return (EditTextBinding) errorEditTextViewBinder.getValue(this, property);
    }

    // Accessors of the bindable holders above, under the names the screens call.
    public java.lang.String getDescription() {
        // Index 0 of properties pairs with description; each other accessor follows the same
        // pattern with its own index.
        return (java.lang.String) description.getValue(this, properties[0]);
    }

    public void setDescription(java.lang.String value) {
        description.setValue(this, properties[0], value);
    }

    public boolean isLoading() {
        // The cast to Boolean unboxes, so a null held here, or in showSupportText for
        // getShowSupportText, would throw NullPointerException.
        return ((Boolean) isLoading.getValue(this, properties[1]));
    }

    public void setLoading(boolean value) {
        // The boolean is boxed to Boolean before it reaches the holder.
        isLoading.setValue(this, properties[1], value);
    }

    public com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable getStepProgress() {
        return (com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable) stepProgress.getValue(this, properties[2]);
    }

    public void setStepProgress(com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable value) {
        stepProgress.setValue(this, properties[2], value);
    }

    public com.tormetor.android.stocks.ui.text.edittext.EditTextBinding getErrorEditTextViewBinder() {
        return (com.tormetor.android.stocks.ui.text.edittext.EditTextBinding) errorEditTextViewBinder.getValue(this, properties[3]);
    }

    public void setErrorEditTextViewBinder(com.tormetor.android.stocks.ui.text.edittext.EditTextBinding value) {
        errorEditTextViewBinder.setValue(this, properties[3], value);
    }

    public boolean getShowSupportText() {
        return ((Boolean) showSupportText.getValue(this, properties[4]));
    }

    public void setShowSupportText(boolean value) {
        showSupportText.setValue(this, properties[4], value);
    }
}
