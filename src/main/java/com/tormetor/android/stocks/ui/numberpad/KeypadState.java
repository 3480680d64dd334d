/*
 * Holds a number pad's callbacks together with two observable values, the separator text and the
 * biometrics drawable. Each value lives in a BindableProperty delegate. Its getter and setter pass
 * this object and the matching KProperty from $$delegatedProperties to that delegate, so reads and
 * writes go only through it.
 */
package com.tormetor.android.stocks.ui.numberpad;

import android.graphics.drawable.Drawable;

import com.tormetor.android.stocks.ui.util.BindableProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class KeypadState extends androidx.databinding.BaseObservable {
    /**
     * Index 0 describes keypadSeparatorText and index 1 describes keypadBiometricsDrawable. The
     * accessors below rely on this order.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(KeypadState.class, "keypadSeparatorText", "getKeypadSeparatorText()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(KeypadState.class, "keypadBiometricsDrawable", "getKeypadBiometricsDrawable()Landroid/graphics/drawable/Drawable;", 0))};
    public final Function0 onBiometricClick;
    public final Function1 onKeyPress;
    public final Function0 onSubmit;
    public final BindableProperty keypadSeparatorText$delegate;
    public final BindableProperty keypadBiometricsDrawable$delegate;

    /**
     * The three callbacks are only stored here and are never invoked. Both delegates are created
     * before any accessor can run, each with a different integer first argument and null for the
     * rest.
     */
    public KeypadState(Function0 onBiometricClick, Function0 onSubmit, Function1 onKeyPress) {
        this.onKeyPress = onKeyPress;
        this.onBiometricClick = onBiometricClick;
        this.onSubmit = onSubmit;
        this.keypadSeparatorText$delegate = new BindableProperty(83, null, null);
        this.keypadBiometricsDrawable$delegate = new BindableProperty(81, null, null);
    }

    public final String getKeypadSeparatorText() {
        return (String) keypadSeparatorText$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setKeypadSeparatorText(String text) {
        keypadSeparatorText$delegate.setValue(this, $$delegatedProperties[0], text);
    }

    public final Drawable getKeypadBiometricsDrawable() {
        return (Drawable) keypadBiometricsDrawable$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final void setKeypadBiometricsDrawable(Drawable drawable) {
        keypadBiometricsDrawable$delegate.setValue(this, $$delegatedProperties[1], drawable);
    }
}
