/*
 * Backs a tax number screen with data-binding state: several texts, a step-progress object, an
 * edit-text binding and five flags. Every value sits in a public BindableProperty holder created
 * against this BaseObservable. Each accessor hands its holder the KProperty at the matching index
 * of properties. Primary and skip actions arrive through the constructor; the secondary action
 * starts null and, being non-final, can be assigned afterwards.
 */
package com.tormetor.android.stocks.onboarding.taxnumber;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class TaxNumberObservable extends androidx.databinding.BaseObservable {
    // Delegated properties, indexed by the accessors below.
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(TaxNumberObservable.class, "title", "getTitle()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TaxNumberObservable.class, "subtitle", "getSubtitle()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TaxNumberObservable.class, "tinHelper", "getTinHelper()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TaxNumberObservable.class, "showExtraInfo", "getShowExtraInfo()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TaxNumberObservable.class, "isLoading", "isLoading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TaxNumberObservable.class, "stepProgress", "getStepProgress()Lcom/tormetor/android/stocks/onboarding/widget/OnboardingStepProgressViewBinder;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TaxNumberObservable.class, "showNext", "getShowNext()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TaxNumberObservable.class, "isButtonLoading", "isButtonLoading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TaxNumberObservable.class, "errorEditTextViewBinder", "getErrorEditTextViewBinder()Lcom/tormetor/android/stocks/ui/text/edittext/ErrorEditTextViewBinder;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(TaxNumberObservable.class, "skipVisible", "getSkipVisible()Z", 0))};
    /**
     * Created with null in the initial-value slot, where the flag holders below pass FALSE.
     */
    public final BindableProperty errorEditTextBinder = OrderInputScreenKt.createBindingHolder(this, 56, null, null);
    /**
     * The step-progress and three text holders use createIndexedHolder and are given no initial
     * value.
     */
    public final BindableProperty stepProgressBinder = OrderInputScreenKt.createIndexedHolder(this, 152);
    public final BindableProperty subtitleBinder = OrderInputScreenKt.createIndexedHolder(this, 158);
    public final BindableProperty tinHelperBinder = OrderInputScreenKt.createIndexedHolder(this, 164);
    public final BindableProperty titleBinder = OrderInputScreenKt.createIndexedHolder(this, 166);
    public final Function0 onPrimaryAction;
    /**
     * Non-final and nulled by the constructor, so it stays null unless some caller assigns it.
     */
    public Function0 onSecondaryAction;
    public final Function0 onSkipAction;
    /**
     * All five flag holders start FALSE, so a new instance reports no loading, no next, no skip
     * and no extra info.
     */
    public final BindableProperty isButtonLoadingBinder = OrderInputScreenKt.createBindingHolder(this, 22, Boolean.FALSE, null);
    public final BindableProperty isLoadingBinder = OrderInputScreenKt.createBindingHolder(this, 88, Boolean.FALSE, null);
    public final BindableProperty showExtraInfoBinder = OrderInputScreenKt.createBindingHolder(this, 141, Boolean.FALSE, null);
    public final BindableProperty showNextBinder = OrderInputScreenKt.createBindingHolder(this, 143, Boolean.FALSE, null);
    public final BindableProperty skipVisibleBinder = OrderInputScreenKt.createBindingHolder(this, 147, Boolean.FALSE, null);

    /**
     * Holders already exist from field initializers when this body runs; it only records the
     * callbacks.
     */
    public TaxNumberObservable(Function0 onPrimaryAction, Function0 onSkipAction) {
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = null;
        this.onSkipAction = onSkipAction;
    }

    public final EditTextBinding getErrorEditTextViewBinder() {
        // Reads index 8, the same entry setErrorEditTextViewBinder writes, and casts the stored
        // object to EditTextBinding.
        return (EditTextBinding) this.errorEditTextBinder.getValue(this, properties[8]);
    }

    public final void setButtonLoading(boolean loading) {
        // isButtonLoading() reads this back through properties[7]; this setter boxes explicitly
        // where the generic setters autobox.
        this.isButtonLoadingBinder.setValue(this, properties[7], Boolean.valueOf(loading));
    }

    public final void setLoading(boolean loading) {
        // The only shown writer of the isLoading holder; isLoading() reads it through the same
        // properties[4].
        this.isLoadingBinder.setValue(this, properties[4], Boolean.valueOf(loading));
    }

    // Accessors of the bindable holders above, under the names the screens call.
    public java.lang.String getTitle() {
        return (java.lang.String) titleBinder.getValue(this, properties[0]);
    }

    public void setTitle(java.lang.String value) {
        titleBinder.setValue(this, properties[0], value);
    }

    public java.lang.String getSubtitle() {
        return (java.lang.String) subtitleBinder.getValue(this, properties[1]);
    }

    public void setSubtitle(java.lang.String value) {
        subtitleBinder.setValue(this, properties[1], value);
    }

    public java.lang.String getTinHelper() {
        return (java.lang.String) tinHelperBinder.getValue(this, properties[2]);
    }

    public void setTinHelper(java.lang.String value) {
        tinHelperBinder.setValue(this, properties[2], value);
    }

    public boolean getShowExtraInfo() {
        // Unboxes the stored Boolean; seeded FALSE, it reads false until setShowExtraInfo(true).
        return ((Boolean) showExtraInfoBinder.getValue(this, properties[3]));
    }

    public void setShowExtraInfo(boolean value) {
        showExtraInfoBinder.setValue(this, properties[3], value);
    }

    public boolean isLoading() {
        return ((Boolean) isLoadingBinder.getValue(this, properties[4]));
    }

    public com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable getStepProgress() {
        // Casts the stored object to OnboardingProgressObservable; setStepProgress writes the same
        // index 5.
        return (com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable) stepProgressBinder.getValue(this, properties[5]);
    }

    public void setStepProgress(com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable value) {
        stepProgressBinder.setValue(this, properties[5], value);
    }

    public boolean getShowNext() {
        return ((Boolean) showNextBinder.getValue(this, properties[6]));
    }

    public void setShowNext(boolean value) {
        showNextBinder.setValue(this, properties[6], value);
    }

    public boolean isButtonLoading() {
        return ((Boolean) isButtonLoadingBinder.getValue(this, properties[7]));
    }

    public void setErrorEditTextViewBinder(com.tormetor.android.stocks.ui.text.edittext.EditTextBinding value) {
        errorEditTextBinder.setValue(this, properties[8], value);
    }

    public boolean getSkipVisible() {
        // Uses the final index, 9, of the ten-entry properties array.
        return ((Boolean) skipVisibleBinder.getValue(this, properties[9]));
    }

    public void setSkipVisible(boolean value) {
        skipVisibleBinder.setValue(this, properties[9], value);
    }
}
