/*
 * Backs an onboarding screen's data binding with eight values kept in BindableProperty holders,
 * plus two click callbacks supplied by the caller. The constructor builds every holder through
 * OrderInputScreenKt. Each getter and setter then reads or writes its own holder, passing this
 * view model and the matching KProperty from delegatedProperties. The accessors pick that
 * KProperty by array position, so the array order, the holder fields and the indexes used in the
 * accessors must stay in step; moving one entry without the others hands a holder the wrong
 * property reference.
 */
package app.onboarding4;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Extending BaseObservable makes the view model an Observable that binding layouts can register
 * property-change callbacks on.
 */
public final class OnboardingCityViewModel extends androidx.databinding.BaseObservable {

    // property references for the bindable holders below, in the same order
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingCityViewModel.class, "title", "getTitle()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingCityViewModel.class, "isLoading", "isLoading()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingCityViewModel.class, "stepProgress",
            "getStepProgress()Lcom/tormetor/android/stocks/onboarding/widget/OnboardingStepProgressViewBinder;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingCityViewModel.class, "cityEditTextViewBinder",
            "getCityEditTextViewBinder()Lcom/tormetor/android/stocks/ui/text/edittext/ErrorEditTextViewBinder;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingCityViewModel.class, "showNext", "getShowNext()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingCityViewModel.class, "selectedCountry", "getSelectedCountry()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingCityViewModel.class, "selectedCountryIcon", "getSelectedCountryIcon()Landroid/graphics/drawable/Drawable;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingCityViewModel.class, "isButtonLoading", "isButtonLoading()Z", 0))};

    /**
     * Neither callback is called inside this class; both are stored as given, with no null check,
     * for whoever drives the screen.
     */
    public final Function0 onBackClick;
    public final Function0 onNextClick;
    /**
     * The holder fields are public and final: each is assigned once in the constructor, and every
     * accessor below goes through one of them.
     */
    public final BindableProperty titleProperty;
    public final BindableProperty isLoadingProperty;
    public final BindableProperty stepProgressProperty;
    public final BindableProperty cityEditTextProperty;
    public final BindableProperty showNextProperty;
    public final BindableProperty selectedCountryProperty;
    public final BindableProperty selectedCountryIconProperty;
    public final BindableProperty isButtonLoadingProperty;

    // The binding runs onNextClick from the country row and onBackClick from the button under the
    // city field, in the order the screen hands them in.
    public OnboardingCityViewModel(
            Function0 onNextClick,
            Function0 onBackClick) {
        this.onNextClick = onNextClick;
        this.onBackClick = onBackClick;
        // Text and object values are built with createIndexedHolder from this view model and an
        // int, while the three boolean values use createBindingHolder, which also receives
        // Boolean.FALSE and null.
        titleProperty = OrderInputScreenKt.createIndexedHolder(this, 166);
        isLoadingProperty = OrderInputScreenKt.createBindingHolder(this, 88, Boolean.FALSE, null);
        stepProgressProperty =
                OrderInputScreenKt.createIndexedHolder(this, 152);
        cityEditTextProperty = OrderInputScreenKt.createIndexedHolder(this, 28);
        showNextProperty =
                OrderInputScreenKt.createBindingHolder(this, 143, Boolean.FALSE, null);
        selectedCountryProperty = OrderInputScreenKt.createIndexedHolder(this, 133);
        selectedCountryIconProperty = OrderInputScreenKt.createIndexedHolder(this, 134);
        isButtonLoadingProperty =
                OrderInputScreenKt.createBindingHolder(this, 22, Boolean.FALSE, null);
    }

    // Accessors of the bindable holders above, under the names the screens call.
    public java.lang.String getTitle() {
        // Index 0 of delegatedProperties is the title reference; each accessor pair below uses the
        // index of its entry in that array, from 0 for title up to 7 for isButtonLoading.
        return (java.lang.String) titleProperty.getValue(this, delegatedProperties[0]);
    }

    public void setTitle(java.lang.String value) {
        titleProperty.setValue(this, delegatedProperties[0], value);
    }

    public boolean isLoading() {
        // The cast plus auto-unboxing throws NullPointerException if the holder returns null and
        // ClassCastException if it returns a non-Boolean; getShowNext and isButtonLoading behave
        // the same way.
        return ((Boolean) isLoadingProperty.getValue(this, delegatedProperties[1]));
    }

    public void setLoading(boolean value) {
        // The boolean argument is auto-boxed to a Boolean before it reaches the holder.
        isLoadingProperty.setValue(this, delegatedProperties[1], value);
    }

    public com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable getStepProgress() {
        // Only this cast checks the type of what the holder returns, so a value of another type
        // stored in the holder fails here with ClassCastException.
        return (com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable) stepProgressProperty.getValue(this, delegatedProperties[2]);
    }

    public void setStepProgress(com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable value) {
        stepProgressProperty.setValue(this, delegatedProperties[2], value);
    }

    public com.tormetor.android.stocks.ui.text.edittext.EditTextBinding getCityEditTextViewBinder() {
        return (com.tormetor.android.stocks.ui.text.edittext.EditTextBinding) cityEditTextProperty.getValue(this, delegatedProperties[3]);
    }

    public void setCityEditTextViewBinder(com.tormetor.android.stocks.ui.text.edittext.EditTextBinding value) {
        cityEditTextProperty.setValue(this, delegatedProperties[3], value);
    }

    public boolean getShowNext() {
        return ((Boolean) showNextProperty.getValue(this, delegatedProperties[4]));
    }

    public void setShowNext(boolean value) {
        showNextProperty.setValue(this, delegatedProperties[4], value);
    }

    public java.lang.String getSelectedCountry() {
        return (java.lang.String) selectedCountryProperty.getValue(this, delegatedProperties[5]);
    }

    public void setSelectedCountry(java.lang.String value) {
        selectedCountryProperty.setValue(this, delegatedProperties[5], value);
    }

    public android.graphics.drawable.Drawable getSelectedCountryIcon() {
        return (android.graphics.drawable.Drawable) selectedCountryIconProperty.getValue(this, delegatedProperties[6]);
    }

    public void setSelectedCountryIcon(android.graphics.drawable.Drawable value) {
        selectedCountryIconProperty.setValue(this, delegatedProperties[6], value);
    }

    public boolean isButtonLoading() {
        return ((Boolean) isButtonLoadingProperty.getValue(this, delegatedProperties[7]));
    }

    public void setButtonLoading(boolean value) {
        isButtonLoadingProperty.setValue(this, delegatedProperties[7], value);
    }
}
