/*
 * Keeps the state of a transaction reporting screen as eight observable properties, plus two
 * callbacks for next and skip fixed at construction. Each property lives in a BindableProperty
 * holder built with an integer binding id. Its getter and setter pass this object and the matching
 * entry of the properties array, so the holder can tie the value to its property. The boolean
 * holders are created with false as a third argument and the edit text holder with null. The three
 * built by createIndexedHolder get no such argument here.
 */
package com.tormetor.android.stocks.onboarding.transactionreporting;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class TransactionReportingBinding extends androidx.databinding.BaseObservable {
    /**
     * Set once by the constructor and never reassigned; nothing in this class invokes them.
     */
    public final Function0<Unit> onNext;
    public final Function0<Unit> onSkip;
    /**
     * Order matters: index i here must match the properties[i] used by the accessors below, so
     * index 2 is isLoading and index 7 is showSkip. Inserting an entry shifts every later index.
     */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(TransactionReportingBinding.class, "title", "getTitle()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TransactionReportingBinding.class, "nextButtonText", "getNextButtonText()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TransactionReportingBinding.class, "isLoading", "isLoading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TransactionReportingBinding.class, "stepProgress", "getStepProgress()Lcom/tormetor/android/stocks/onboarding/widget/OnboardingStepProgressViewBinder;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TransactionReportingBinding.class, "showNext", "getShowNext()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TransactionReportingBinding.class, "isButtonLoading", "isButtonLoading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TransactionReportingBinding.class, "errorEditTextViewBinder", "getErrorEditTextViewBinder()Lcom/tormetor/android/stocks/ui/text/edittext/ErrorEditTextViewBinder;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TransactionReportingBinding.class, "showSkip", "getShowSkip()Z", 0))};
    // Property delegates keyed by data binding ids
    public final BindableProperty titleValue$delegate = OrderInputScreenKt.createIndexedHolder(this, 166);
    public final BindableProperty nextButtonTextValue$delegate = OrderInputScreenKt.createIndexedHolder(this, 96);
    public final BindableProperty isLoadingValue$delegate = OrderInputScreenKt.createBindingHolder(this, 88, false, null);
    public final BindableProperty stepProgressValue$delegate = OrderInputScreenKt.createIndexedHolder(this, 152);
    public final BindableProperty showNextValue$delegate = OrderInputScreenKt.createBindingHolder(this, 143, false, null);
    public final BindableProperty isButtonLoadingValue$delegate = OrderInputScreenKt.createBindingHolder(this, 22, false, null);
    public final BindableProperty errorEditTextViewBinderValue$delegate = OrderInputScreenKt.createBindingHolder(this, 56, null, null);
    public final BindableProperty showSkipValue$delegate = OrderInputScreenKt.createBindingHolder(this, 145, false, null);

    /**
     * Both callbacks are stored as given, with no null check.
     */
    public TransactionReportingBinding( Function0<Unit> onNext,  Function0<Unit> onSkip) {
        this.onNext = onNext;
        this.onSkip = onSkip;
    }

    // Accessors of the bindable holders above, under the names the screens call.
    public java.lang.String getTitle() {
        return (java.lang.String) titleValue$delegate.getValue(this, properties[0]);
    }

    public void setTitle(java.lang.String value) {
        titleValue$delegate.setValue(this, properties[0], value);
    }

    public java.lang.String getNextButtonText() {
        return (java.lang.String) nextButtonTextValue$delegate.getValue(this, properties[1]);
    }

    public void setNextButtonText(java.lang.String value) {
        nextButtonTextValue$delegate.setValue(this, properties[1], value);
    }

    public boolean isLoading() {
        // The cast and unboxing throw if the holder yields null or a non-Boolean; setLoading only
        // passes a primitive, which autoboxes on the way in.
        return ((Boolean) isLoadingValue$delegate.getValue(this, properties[2]));
    }

    public void setLoading(boolean value) {
        isLoadingValue$delegate.setValue(this, properties[2], value);
    }

    public com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable getStepProgress() {
        // Casts to OnboardingProgressObservable, so whatever is stored through setStepProgress
        // must be of that type or this cast fails.
        return (com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable) stepProgressValue$delegate.getValue(this, properties[3]);
    }

    public void setStepProgress(com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable value) {
        stepProgressValue$delegate.setValue(this, properties[3], value);
    }

    public boolean getShowNext() {
        return ((Boolean) showNextValue$delegate.getValue(this, properties[4]));
    }

    public void setShowNext(boolean value) {
        showNextValue$delegate.setValue(this, properties[4], value);
    }

    public boolean isButtonLoading() {
        return ((Boolean) isButtonLoadingValue$delegate.getValue(this, properties[5]));
    }

    public void setButtonLoading(boolean value) {
        isButtonLoadingValue$delegate.setValue(this, properties[5], value);
    }

    public com.tormetor.android.stocks.ui.text.edittext.EditTextBinding getErrorEditTextViewBinder() {
        // Reads properties[6]; because this is a reference type and not unboxed, a null stored
        // value is simply returned as null.
        return (com.tormetor.android.stocks.ui.text.edittext.EditTextBinding) errorEditTextViewBinderValue$delegate.getValue(this, properties[6]);
    }

    public void setErrorEditTextViewBinder(com.tormetor.android.stocks.ui.text.edittext.EditTextBinding value) {
        errorEditTextViewBinderValue$delegate.setValue(this, properties[6], value);
    }

    public boolean getShowSkip() {
        // Uses properties[7], the last array entry; setShowSkip takes a primitive boolean, so
        // values written through it are never null when unboxed here.
        return ((Boolean) showSkipValue$delegate.getValue(this, properties[7]));
    }

    public void setShowSkip(boolean value) {
        showSkipValue$delegate.setValue(this, properties[7], value);
    }
}
