/*
 * Observable state for one onboarding step: progress, title, subtitle, answer, country icon,
 * loading flag and buttons-enabled flag, plus two action callbacks and a flag given at
 * construction. Each value lives in a BindableProperty built with this as owner and an integer id.
 * Every getter and setter passes the holder the matching entry of properties, so the array index
 * and the holder must agree.
 */
package onboarding.state;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.databinding.BaseObservable;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class OnboardingStepState extends BaseObservable {
    public static final KProperty[] properties;
    public final boolean enabledOnStart;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    static {
        // Order is relied on by index: 0 stepProgress, 1 title, 2 subtitle, 3 answer, 4
        // countryIcon, 5 isLoading, 6 areButtonsEnabled. Inserting an entry shifts every
        // accessor's index.
        KProperty[] kPropertyArr = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingStepState.class, "stepProgress", "getStepProgress()Lcom/tormetor/android/stocks/onboarding/widget/OnboardingStepProgressViewBinder;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingStepState.class, "title", "getTitle()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingStepState.class, "subtitle", "getSubtitle()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingStepState.class, "answer", "getAnswer()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingStepState.class, "countryIcon", "getCountryIcon()Landroid/graphics/drawable/Drawable;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingStepState.class, "isLoading", "isLoading()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingStepState.class, "areButtonsEnabled", "getAreButtonsEnabled()Z", 0))};
        properties = kPropertyArr;
    }

    public OnboardingStepState(Function0 primaryAction, Function0 secondaryAction, boolean enabledOnStart) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.enabledOnStart = enabledOnStart;
        // The third argument is the starting value; it is null for stepProgress, title, subtitle
        // and answer, so their getters return null until set.
        this.stepProgress = OrderInputScreenKt.createBindingHolder(this, 152, null, null);
        this.title = OrderInputScreenKt.createBindingHolder(this, 166, null, null);
        this.subtitle = OrderInputScreenKt.createBindingHolder(this, 158, null, null);
        this.answer = OrderInputScreenKt.createBindingHolder(this, 11, null, null);
        // countryIcon is built by createIndexedHolder, which takes no starting value here.
        this.countryIcon = OrderInputScreenKt.createIndexedHolder(this, 35);
        // Starting values are FALSE for isLoading and TRUE for areButtonsEnabled; their getters
        // unbox the held value, so a null would throw NullPointerException.
        this.isLoading = OrderInputScreenKt.createBindingHolder(this, 88, Boolean.FALSE, null);
        this.areButtonsEnabled = OrderInputScreenKt.createBindingHolder(this, 13, Boolean.TRUE, null);
    }

    public final String getAnswer() {
        KProperty kProperty = properties[3];
        return (String) this.answer.getValue(this, kProperty);
    }

    public final void setAnswer(String str) {
        KProperty kProperty = properties[3];
        this.answer.setValue(this, kProperty, str);
    }

    /**
     * The flag is boxed because the holder stores Objects; isLoading and getAreButtonsEnabled
     * unbox it again.
     */
    public final void setAreButtonsEnabled(boolean z) {
        KProperty kProperty = properties[6];
        this.areButtonsEnabled.setValue(this, kProperty, Boolean.valueOf(z));
    }

    public final void setLoading(boolean z) {
        KProperty kProperty = properties[5];
        this.isLoading.setValue(this, kProperty, Boolean.valueOf(z));
    }

    public final void setStepProgress(OnboardingProgressObservable onboardingProgressObservable) {
        KProperty kProperty = properties[0];
        this.stepProgress.setValue(this, kProperty, onboardingProgressObservable);
    }

    public final void setSubtitle(String str) {
        KProperty kProperty = properties[2];
        this.subtitle.setValue(this, kProperty, str);
    }

    public final void setTitle(String str) {
        KProperty kProperty = properties[1];
        this.title.setValue(this, kProperty, str);
    }

    /**
     * All seven holders are final and assigned only in the constructor; placing the declarations
     * after the methods doesn't change that.
     */
    public final BindableProperty stepProgress;

    public final BindableProperty title;

    public final BindableProperty subtitle;

    public final BindableProperty answer;

    public final BindableProperty countryIcon;

    public final BindableProperty isLoading;

    public final BindableProperty areButtonsEnabled;

    /**
     * Casts the held value to OnboardingProgressObservable, the type setStepProgress accepts.
     */
    public com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable getStepProgress() {
        return (com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable) stepProgress.getValue(this, properties[0]);
    }

    public String getTitle() {
        return (String) title.getValue(this, properties[1]);
    }

    public String getSubtitle() {
        return (String) subtitle.getValue(this, properties[2]);
    }

    /**
     * Reads index 4; setCountryIcon below writes through the same holder and index.
     */
    public android.graphics.drawable.Drawable getCountryIcon() {
        return (android.graphics.drawable.Drawable) countryIcon.getValue(this, properties[4]);
    }

    public void setCountryIcon(android.graphics.drawable.Drawable value) {
        countryIcon.setValue(this, properties[4], value);
    }

    /**
     * Unboxing cast: returns the starting FALSE until setLoading changes it.
     */
    public boolean isLoading() {
        return (Boolean) isLoading.getValue(this, properties[5]);
    }

    /**
     * Unboxing cast: returns the starting TRUE until setAreButtonsEnabled changes it.
     */
    public boolean getAreButtonsEnabled() {
        return (Boolean) areButtonsEnabled.getValue(this, properties[6]);
    }
}
