/*
 * Holds the observable state of a proof-of-ID screen in eight value holders, each made by
 * OrderInputScreenKt against this BaseObservable with an int passed through unchanged. The holders
 * are field initializers, so they are built in declaration order when an instance is constructed.
 * The static properties array is built once at class load and is therefore ready first. Each
 * accessor passes its holder the KProperty at a fixed index, from 0 for title up to 7 for
 * onSecurityInfoClick, matching the array order; inserting or reordering an entry shifts every
 * later index.
 */
package com.tormetor.android.stocks.onboarding.proofofid;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.reflect.KProperty;

public final class ProofOfIdViewModel extends androidx.databinding.BaseObservable {


    /*
     * Delegates
     */
    public final BindableProperty title = OrderInputScreenKt.createIndexedHolder(this, 166);

    /*
     * Delegates
     */
    public final BindableProperty description = OrderInputScreenKt.createIndexedHolder(this, 42);

    /*
     * Delegates
     */
    public final BindableProperty securityInfoLink = OrderInputScreenKt.createIndexedHolder(this, 131);

    /*
     * Delegates
     */
    public final BindableProperty supportText = OrderInputScreenKt.createIndexedHolder(this, 159);

    /*
     * Delegates
     */
    public final BindableProperty isLoading = OrderInputScreenKt.createBindingHolder(this, 88, Boolean.FALSE, null);

    /*
     * Delegates
     */
    public final BindableProperty stepProgress = OrderInputScreenKt.createIndexedHolder(this, 152);

    /*
     * Delegates
     */
    public final BindableProperty onFinishLaterClick = OrderInputScreenKt.createBindingHolder(this, 105, null, null);

    /*
     * Delegates
     */
    public final BindableProperty onSecurityInfoClick = OrderInputScreenKt.createBindingHolder(this, 109, null, null);

    /**
     * Writes the same holder with the same properties[4] reference as setLoading, so either name
     * updates isLoading.
     */
    public final void setIsLoading(boolean loading) {
        KProperty property = properties[4];
        // Autoboxing turns the primitive into a Boolean, the type that the holder's readers cast
        // back to.
        Boolean value = loading;
        isLoading.setValue(this, property, value);
    }


    /**
     * The order here is the contract for every index used below; each entry names a field and a
     * getter signature, and the accessors pick entries by position only.
     */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProofOfIdViewModel.class, "title", "getTitle()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProofOfIdViewModel.class, "description", "getDescription()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProofOfIdViewModel.class, "securityInfoLink", "getSecurityInfoLink()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProofOfIdViewModel.class, "supportText", "getSupportText()Landroid/text/SpannableStringBuilder;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProofOfIdViewModel.class, "isLoading", "isLoading()Z", 0)), 
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProofOfIdViewModel.class, "stepProgress", "getStepProgress()Lcom/tormetor/android/stocks/onboarding/widget/OnboardingStepProgressViewBinder;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProofOfIdViewModel.class, "onFinishLaterClick", "getOnFinishLaterClick()Lkotlin/jvm/functions/Function0;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProofOfIdViewModel.class, "onSecurityInfoClick", "getOnSecurityInfoClick()Lkotlin/jvm/functions/Function0;", 0))};

    // Accessors of the bindable holders above, under the names the screens call.
    public java.lang.String getTitle() {
        // Casts the holder's value to String; title, description, securityInfoLink, supportText
        // and stepProgress come from createIndexedHolder, which gets no starting-value argument,
        // unlike the createBindingHolder ones.
        return (java.lang.String) title.getValue(this, properties[0]);
    }

    public void setTitle(java.lang.String value) {
        title.setValue(this, properties[0], value);
    }

    public java.lang.String getDescription() {
        return (java.lang.String) description.getValue(this, properties[1]);
    }

    public void setDescription(java.lang.String value) {
        description.setValue(this, properties[1], value);
    }

    public java.lang.String getSecurityInfoLink() {
        return (java.lang.String) securityInfoLink.getValue(this, properties[2]);
    }

    public void setSecurityInfoLink(java.lang.String value) {
        securityInfoLink.setValue(this, properties[2], value);
    }

    public android.text.SpannableStringBuilder getSupportText() {
        // Returns a SpannableStringBuilder, so the support text can carry styled spans rather than
        // a plain String.
        return (android.text.SpannableStringBuilder) supportText.getValue(this, properties[3]);
    }

    public void setSupportText(android.text.SpannableStringBuilder value) {
        supportText.setValue(this, properties[3], value);
    }

    public boolean isLoading() {
        // The cast to Boolean unboxes; isLoading starts as Boolean.FALSE, so this returns false
        // until a setter stores true.
        return ((Boolean) isLoading.getValue(this, properties[4]));
    }

    public void setLoading(boolean value) {
        isLoading.setValue(this, properties[4], value);
    }

    public com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable getStepProgress() {
        return (com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable) stepProgress.getValue(this, properties[5]);
    }

    public void setStepProgress(com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable value) {
        stepProgress.setValue(this, properties[5], value);
    }

    public kotlin.jvm.functions.Function0 getOnFinishLaterClick() {
        // onFinishLaterClick and onSecurityInfoClick start null, so a caller must check them, or
        // set them first, before invoking the returned Function0.
        return (kotlin.jvm.functions.Function0) onFinishLaterClick.getValue(this, properties[6]);
    }

    public void setOnFinishLaterClick(kotlin.jvm.functions.Function0 value) {
        onFinishLaterClick.setValue(this, properties[6], value);
    }

    public kotlin.jvm.functions.Function0 getOnSecurityInfoClick() {
        // Index 7 is the final entry of properties, so a new holder would take index 8 and need a
        // new array entry in that position.
        return (kotlin.jvm.functions.Function0) onSecurityInfoClick.getValue(this, properties[7]);
    }

    public void setOnSecurityInfoClick(kotlin.jvm.functions.Function0 value) {
        onSecurityInfoClick.setValue(this, properties[7], value);
    }
}
