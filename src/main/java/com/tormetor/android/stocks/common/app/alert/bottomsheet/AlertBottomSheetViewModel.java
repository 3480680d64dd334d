/*
 * Holds the title, description and two button labels of an alert bottom sheet as observable
 * data-binding properties, along with the two click callbacks it was built with. The constructor
 * gives each text property its own BindableProperty, owned by this view model. Each getter and
 * setter forwards to that holder together with the matching KProperty from $$delegatedProperties.
 * The callbacks are only stored here, and nothing in this class invokes them.
 */
package com.tormetor.android.stocks.common.app.alert.bottomsheet;

import com.tormetor.android.stocks.ui.util.BindableProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class AlertBottomSheetViewModel extends androidx.databinding.BaseObservable {
    /**
     * Property references handed to the holders are indexed title 0, description 1, leftButton 2
     * and rightButton 3. Each accessor pair uses its own index, so reordering this array without
     * changing the accessors would pair a holder with the wrong property.
     */
    public static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AlertBottomSheetViewModel.class, "title", "getTitle()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AlertBottomSheetViewModel.class, "description", "getDescription()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AlertBottomSheetViewModel.class, "leftButton", "getLeftButton()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AlertBottomSheetViewModel.class, "rightButton", "getRightButton()Ljava/lang/String;", 0))};

    public final Function0 onLeftClick;

    public final Function0 onRightClick;

    public final BindableProperty titleState$delegate;

    public final BindableProperty descriptionState$delegate;

    public final BindableProperty leftButtonState$delegate;

    public final BindableProperty rightButtonState$delegate;

    public AlertBottomSheetViewModel(Function0 onLeftClick, Function0 onRightClick) {
        this.onLeftClick = onLeftClick;
        this.onRightClick = onRightClick;
        // binding ids of title, description, leftButton and rightButton
        titleState$delegate = OrderInputScreenKt.createIndexedHolder(this, 166);
        descriptionState$delegate = OrderInputScreenKt.createIndexedHolder(this, 42);
        leftButtonState$delegate = OrderInputScreenKt.createIndexedHolder(this, 87);
        rightButtonState$delegate = OrderInputScreenKt.createIndexedHolder(this, 128);
    }

    public String getTitle() {
        // The holder returns an Object, so this cast throws ClassCastException if anything other
        // than a String or null was stored; the other getters behave the same way.
        return (String) titleState$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public void setTitle(String value) {
        titleState$delegate.setValue(this, $$delegatedProperties[0], value);
    }

    public String getDescription() {
        return (String) descriptionState$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public void setDescription(String value) {
        descriptionState$delegate.setValue(this, $$delegatedProperties[1], value);
    }

    public String getLeftButton() {
        return (String) leftButtonState$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public void setLeftButton(String value) {
        leftButtonState$delegate.setValue(this, $$delegatedProperties[2], value);
    }

    public String getRightButton() {
        return (String) rightButtonState$delegate.getValue(this, $$delegatedProperties[3]);
    }

    public void setRightButton(String value) {
        rightButtonState$delegate.setValue(this, $$delegatedProperties[3], value);
    }
}
