/*
 * Backs one agreement row in a data-binding layout with five observable properties: two click
 * listeners, a checked-change listener, a title and a checked flag. Each is kept in a
 * BindableProperty holder owned by this BaseObservable and reached through the Kotlin KProperty at
 * a fixed index of $$delegatedProperties. The listener and title holders are made with
 * createIndexedHolder and no starting value, while the checked flag is made with
 * createBindingHolder and Boolean.FALSE.
 */
package com.tormetor.android.stocks.onboarding.kyc.agreements.widget;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.reflect.KProperty;

public final class AgreementItemBindings extends androidx.databinding.BaseObservable {
    /**
     * Index order is 0 onAgreementViewClick, 1 onAgreementClick, 2 onAgreementCheck, 3 title, 4
     * isChecked. The field names differ from these property names, so match each accessor by
     * index, not by name.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(AgreementItemBindings.class, "onAgreementViewClick", "getOnAgreementViewClick()Landroid/view/View$OnClickListener;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AgreementItemBindings.class, "onAgreementClick", "getOnAgreementClick()Landroid/view/View$OnClickListener;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AgreementItemBindings.class, "onAgreementCheck", "getOnAgreementCheck()Landroid/widget/CompoundButton$OnCheckedChangeListener;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AgreementItemBindings.class, "title", "getTitle()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AgreementItemBindings.class, "isChecked", "isChecked()Z", 0))};
    public final BindableProperty onAgreementCheckBinding;
    public final BindableProperty onAgreementClickBinding;
    public final BindableProperty onAgreementViewClickBinding;
    public final BindableProperty titleBinding;
    /**
     * This holder backs isChecked and setChecked, which use index 4; the getter name isChecked
     * matches the property name recorded in the array.
     */
    public final BindableProperty checkedState;

    public AgreementItemBindings() {
        this.onAgreementViewClickBinding = OrderInputScreenKt.createIndexedHolder(this, 101);
        this.onAgreementClickBinding = OrderInputScreenKt.createIndexedHolder(this, 100);
        this.onAgreementCheckBinding = OrderInputScreenKt.createIndexedHolder(this, 99);
        this.titleBinding = OrderInputScreenKt.createIndexedHolder(this, 166);
        this.checkedState = OrderInputScreenKt.createBindingHolder(this, 26, Boolean.FALSE, null);
    }

    /**
     * Casting to Boolean and unboxing means a null in the holder would throw NullPointerException.
     */
    public final boolean isChecked() {
        KProperty property = $$delegatedProperties[4];
        return (Boolean) checkedState.getValue(this, property);
    }

    public final void setChecked(boolean checked) {
        KProperty property = $$delegatedProperties[4];
        // The value is autoboxed before storing, so the holder keeps a Boolean, the type isChecked
        // casts back to.
        Boolean value = checked;
        checkedState.setValue(this, property, value);
    }

    /**
     * Because of the cast, only a View.OnClickListener or null may be stored in this holder.
     */
    public android.view.View.OnClickListener getOnAgreementViewClick() {
        return (android.view.View.OnClickListener) onAgreementViewClickBinding.getValue(this, $$delegatedProperties[0]);
    }

    public void setOnAgreementViewClick(android.view.View.OnClickListener value) {
        onAgreementViewClickBinding.setValue(this, $$delegatedProperties[0], value);
    }

    public android.view.View.OnClickListener getOnAgreementClick() {
        return (android.view.View.OnClickListener) onAgreementClickBinding.getValue(this, $$delegatedProperties[1]);
    }

    public void setOnAgreementClick(android.view.View.OnClickListener value) {
        onAgreementClickBinding.setValue(this, $$delegatedProperties[1], value);
    }

    /**
     * The same cast rule applies: only a CompoundButton.OnCheckedChangeListener or null may be
     * stored here.
     */
    public android.widget.CompoundButton.OnCheckedChangeListener getOnAgreementCheck() {
        return (android.widget.CompoundButton.OnCheckedChangeListener) onAgreementCheckBinding.getValue(this, $$delegatedProperties[2]);
    }

    public void setOnAgreementCheck(android.widget.CompoundButton.OnCheckedChangeListener value) {
        onAgreementCheckBinding.setValue(this, $$delegatedProperties[2], value);
    }

    public String getTitle() {
        return (String) titleBinding.getValue(this, $$delegatedProperties[3]);
    }

    public void setTitle(String value) {
        titleBinding.setValue(this, $$delegatedProperties[3], value);
    }
}
