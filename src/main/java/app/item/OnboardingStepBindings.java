/*
 * Backs one onboarding step screen as a data-binding observable, holding step progress, title,
 * styled description, a RecyclerView adapter, a loading flag and an info-button visibility flag.
 * Each value lives in a BindableProperty delegate. Each getter and setter pair reads or writes its
 * delegate with the KProperty at a fixed index of delegatedProperties. The delegates are created
 * in field order, followed by the instance initializer.
 */
package app.item;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class OnboardingStepBindings extends androidx.databinding.BaseObservable {
    /**
     * Index order is fixed: 0 step progress, 1 title, 2 description, 3 adapter, 4 isLoading, 5
     * infoButtonVisible. The descriptor strings record getter names, so the boolean getters keep
     * the is and get prefixes written there.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingStepBindings.class, "stepProgress", "getStepProgress()Lcom/tormetor/android/stocks/onboarding/widget/OnboardingStepProgressViewBinder;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingStepBindings.class, "title", "getTitle()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingStepBindings.class, "description", "getDescription()Landroid/text/Spanned;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingStepBindings.class, "adapter", "getAdapter()Landroidx/recyclerview/widget/RecyclerView$Adapter;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingStepBindings.class, "isLoading", "isLoading()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OnboardingStepBindings.class, "infoButtonVisible", "getInfoButtonVisible()Z", 0))
    };
    public final Function0 callback = null;
    public final BindableProperty stepProgressDelegate = OrderInputScreenKt.createBindingHolder(this, 152, null, null);
    /**
     * Passes 166 as the second argument, the same number the checkable item passes for its title.
     */
    public final BindableProperty titleDelegate = OrderInputScreenKt.createBindingHolder(this, 166, null, null);
    public final BindableProperty descriptionDelegate = OrderInputScreenKt.createBindingHolder(this, 42, null, null);
    public final BindableProperty adapterDelegate = OrderInputScreenKt.createBindingHolder(this, 6, null, null);
    public final BindableProperty isLoadingDelegate;
    public final BindableProperty infoButtonVisibleDelegate;

    {
        // One shared Boolean.FALSE goes to both delegates as the third argument, where the
        // nullable delegates pass null.
        Boolean defaultValue = Boolean.FALSE;
        isLoadingDelegate = OrderInputScreenKt.createBindingHolder(this, 88, defaultValue, null);
        infoButtonVisibleDelegate = OrderInputScreenKt.createBindingHolder(this, 78, defaultValue, null);
    }

    public com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable getStepProgress() {
        // The cast throws ClassCastException if the delegate holds anything other than an
        // OnboardingProgressObservable.
        return (com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable) stepProgressDelegate.getValue(this, delegatedProperties[0]);
    }

    public void setStepProgress(com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable value) {
        stepProgressDelegate.setValue(this, delegatedProperties[0], value);
    }

    public String getTitle() {
        return (String) titleDelegate.getValue(this, delegatedProperties[1]);
    }

    public void setTitle(String value) {
        titleDelegate.setValue(this, delegatedProperties[1], value);
    }

    /**
     * Spanned keeps styling spans, unlike the plain String title.
     */
    public android.text.Spanned getDescription() {
        return (android.text.Spanned) descriptionDelegate.getValue(this, delegatedProperties[2]);
    }

    public void setDescription(android.text.Spanned value) {
        descriptionDelegate.setValue(this, delegatedProperties[2], value);
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        // Returns the raw Adapter type, so callers cast it to any concrete adapter themselves.
        return (androidx.recyclerview.widget.RecyclerView.Adapter) adapterDelegate.getValue(this, delegatedProperties[3]);
    }

    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter value) {
        adapterDelegate.setValue(this, delegatedProperties[3], value);
    }

    public boolean isLoading() {
        // Unboxing the delegate's Boolean throws NullPointerException if it ever returns null.
        return (Boolean) isLoadingDelegate.getValue(this, delegatedProperties[4]);
    }

    public void setLoading(boolean value) {
        // Autoboxes the flag before handing it to the delegate.
        isLoadingDelegate.setValue(this, delegatedProperties[4], value);
    }

    public boolean getInfoButtonVisible() {
        // Named with a get prefix to match the descriptor at index 5.
        return (Boolean) infoButtonVisibleDelegate.getValue(this, delegatedProperties[5]);
    }

    public void setInfoButtonVisible(boolean value) {
        infoButtonVisibleDelegate.setValue(this, delegatedProperties[5], value);
    }
}
