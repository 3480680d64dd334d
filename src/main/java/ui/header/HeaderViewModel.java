/*
 * Holds six bindable header values for data binding: title, subtitle, description,
 * sub-description, context button label and context button icon. Each value lives in its own
 * BindableProperty delegate created against this BaseObservable. Each getter and setter pair
 * reaches its delegate together with the matching KProperty from $$delegatedProperties.
 */
package ui.header;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.databinding.BaseObservable;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class HeaderViewModel extends BaseObservable {
    /**
     * The accessors rely on this order: 0 title, 1 subtitle, 2 description, 3 subDescription, 4
     * contextButtonLabel, 5 contextButtonIcon. Inserting or reordering entries means renumbering
     * every accessor, or a delegate would be handed another property's metadata.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(HeaderViewModel.class, "title", "getTitle()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(HeaderViewModel.class, "subtitle", "getSubtitle()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(HeaderViewModel.class, "description", "getDescription()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(HeaderViewModel.class, "subDescription", "getSubDescription()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(HeaderViewModel.class, "contextButtonLabel", "getContextButtonLabel()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(HeaderViewModel.class, "contextButtonIcon", "getContextButtonIcon()Ljava/lang/Integer;", 0))};
    public final Function0 onDismiss = null;
    /**
     * Each delegate is created with this observable and its own integer id; the two trailing
     * arguments are null for all six.
     */
    public final BindableProperty titleDelegate = OrderInputScreenKt.createBindingHolder(this, 166, null, null);
    public final BindableProperty subtitleDelegate = OrderInputScreenKt.createBindingHolder(this, 158, null, null);
    public final BindableProperty descriptionDelegate = OrderInputScreenKt.createBindingHolder(this, 42, null, null);
    public final BindableProperty subDescriptionDelegate = OrderInputScreenKt.createBindingHolder(this, 157, null, null);
    public final BindableProperty contextButtonLabelDelegate = OrderInputScreenKt.createBindingHolder(this, 32, null, null);
    public final BindableProperty contextButtonIconDelegate = OrderInputScreenKt.createBindingHolder(this, 31, null, null);

    /**
     * The cast to String holds because only setTitle writes this delegate, so the stored value is
     * a String or null.
     */
    public String getTitle() {
        return (String) titleDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * The value goes through the delegate rather than a plain field, so setting it works through
     * the same BindableProperty the getter reads.
     */
    public void setTitle(String value) {
        titleDelegate.setValue(this, $$delegatedProperties[0], value);
    }

    public String getSubtitle() {
        return (String) subtitleDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public void setSubtitle(String value) {
        subtitleDelegate.setValue(this, $$delegatedProperties[1], value);
    }

    public String getDescription() {
        return (String) descriptionDelegate.getValue(this, $$delegatedProperties[2]);
    }

    public void setDescription(String value) {
        descriptionDelegate.setValue(this, $$delegatedProperties[2], value);
    }

    public String getSubDescription() {
        return (String) subDescriptionDelegate.getValue(this, $$delegatedProperties[3]);
    }

    public void setSubDescription(String value) {
        subDescriptionDelegate.setValue(this, $$delegatedProperties[3], value);
    }

    public String getContextButtonLabel() {
        return (String) contextButtonLabelDelegate.getValue(this, $$delegatedProperties[4]);
    }

    public void setContextButtonLabel(String value) {
        contextButtonLabelDelegate.setValue(this, $$delegatedProperties[4], value);
    }

    /**
     * Unlike the other five, the icon is a boxed Integer, so it can be null and callers that unbox
     * it must check first.
     */
    public Integer getContextButtonIcon() {
        return (Integer) contextButtonIconDelegate.getValue(this, $$delegatedProperties[5]);
    }

    public void setContextButtonIcon(Integer value) {
        contextButtonIconDelegate.setValue(this, $$delegatedProperties[5], value);
    }
}
