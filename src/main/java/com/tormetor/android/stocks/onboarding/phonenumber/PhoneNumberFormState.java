/*
 * Holds the observable state of the phone number entry screen: a loading flag, the onboarding step
 * progress, whether the next button shows and whether it spins, and the binder for an edit text
 * that can display an error. Values live in BindableProperty holders created with this object and
 * an int id. The accessors reach these holders through the properties array by fixed index. The
 * completion callback is stored for callers and is never invoked here.
 */
package com.tormetor.android.stocks.onboarding.phonenumber;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class PhoneNumberFormState extends androidx.databinding.BaseObservable {
    /**
     * The order is isLoading 0, stepProgress 1, showNext 2, isButtonLoading 3 and
     * errorEditTextViewBinder 4. This differs from ApplicantFormState, so indices cannot be copied
     * between the classes.
     */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(PhoneNumberFormState.class, "isLoading", "isLoading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PhoneNumberFormState.class, "stepProgress", "getStepProgress()Lcom/tormetor/android/stocks/onboarding/widget/OnboardingStepProgressViewBinder;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PhoneNumberFormState.class, "showNext", "getShowNext()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PhoneNumberFormState.class, "isButtonLoading", "isButtonLoading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(PhoneNumberFormState.class, "errorEditTextViewBinder", "getErrorEditTextViewBinder()Lcom/tormetor/android/stocks/ui/text/edittext/ErrorEditTextViewBinder;", 0))};
    /**
     * Completion callback taken from the constructor, which this class only stores.
     */
    public final Function0 onCompleted;
    public final BindableProperty isLoading = OrderInputScreenKt.createBindingHolder(this, 88, Boolean.FALSE, null);
    public final BindableProperty stepProgress = OrderInputScreenKt.createIndexedHolder(this, 152);
    public final BindableProperty showNext = OrderInputScreenKt.createBindingHolder(this, 143, Boolean.FALSE, null);
    public final BindableProperty isButtonLoading = OrderInputScreenKt.createBindingHolder(this, 22, Boolean.FALSE, null);
    /**
     * Built through createBindingHolder with null as its third argument, whereas the boolean
     * holders pass Boolean.FALSE.
     */
    public final BindableProperty errorEditTextViewBinder = OrderInputScreenKt.createBindingHolder(this, 56, null, null);

    public PhoneNumberFormState(Function0 function0) {
        this.onCompleted = function0;
    }

    public final EditTextBinding getErrorEditTextViewBinder() {
        // Reads properties[4], the errorEditTextViewBinder entry. The result is cast to
        // EditTextBinding, the same type that setErrorEditTextViewBinder accepts.
        KProperty kProperty = properties[4];
        return (EditTextBinding) this.errorEditTextViewBinder.getValue(this, kProperty);
    }

    // Accessors of the bindable holders above, under the names the screens call.
    public boolean isLoading() {
        return ((Boolean) isLoading.getValue(this, properties[0]));
    }

    public void setLoading(boolean value) {
        isLoading.setValue(this, properties[0], value);
    }

    public com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable getStepProgress() {
        // Casts the stored value to OnboardingProgressObservable, the type that setStepProgress
        // takes.
        return (com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable) stepProgress.getValue(this, properties[1]);
    }

    public void setStepProgress(com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable value) {
        stepProgress.setValue(this, properties[1], value);
    }

    public boolean getShowNext() {
        return ((Boolean) showNext.getValue(this, properties[2]));
    }

    public void setShowNext(boolean value) {
        showNext.setValue(this, properties[2], value);
    }

    public boolean isButtonLoading() {
        // Uses index 3 here, not 1 as in ApplicantFormState.
        return ((Boolean) isButtonLoading.getValue(this, properties[3]));
    }

    public void setButtonLoading(boolean value) {
        isButtonLoading.setValue(this, properties[3], value);
    }

    public void setErrorEditTextViewBinder(com.tormetor.android.stocks.ui.text.edittext.EditTextBinding value) {
        // Writes through index 4, the same entry that getErrorEditTextViewBinder reads.
        errorEditTextViewBinder.setValue(this, properties[4], value);
    }
}
