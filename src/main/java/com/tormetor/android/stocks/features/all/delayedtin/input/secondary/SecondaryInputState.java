/*
 * Holds the observable state of a prompt: two texts, an icon drawable, a loading flag and a
 * buttons-enabled flag, plus confirm and cancel callbacks fixed at construction. As in
 * DelayedTinInputState, each value sits in a BindableProperty holder. Each accessor passes this
 * object and the matching entry of delegatedProperties, so holder, accessor and index must stay
 * paired. Field names differ from accessor names: getTitle reads questionDelegate and getSubtitle
 * reads titleDelegate.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input.secondary;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SecondaryInputState
        extends androidx.databinding.BaseObservable {

    /**
     * Indices matter: the binding reads each holder with its entry here. Index 0 is title, though
     * the screen's binding shows only the others. Inserting or reordering entries shifts those
     * lookups.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SecondaryInputState.class, "title", "getTitle()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SecondaryInputState.class, "subtitle", "getSubtitle()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SecondaryInputState.class, "answer", "getAnswer()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SecondaryInputState.class, "countryIcon", "getCountryIcon()Landroid/graphics/drawable/Drawable;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SecondaryInputState.class, "isLoading", "isLoading()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SecondaryInputState.class, "areButtonsEnabled", "getAreButtonsEnabled()Z", 0))
    };

    /**
     * Both callbacks are required by the constructor and fixed afterwards; nothing in this class
     * calls them.
     */
    public final Function0 onConfirm;
    public final Function0 onCancel;
    /** The holders under the names the binding reads: the question is "title", the message "subtitle". */
    public final BindableProperty questionDelegate;
    public final BindableProperty titleDelegate;
    public final BindableProperty subtitleDelegate;
    public final BindableProperty iconDelegate;
    public final BindableProperty loadingDelegate;
    public final BindableProperty allEnabledDelegate;

    /**
     * The enabled flag starts TRUE and loading starts FALSE, so neither boolean getter unboxes a
     * null. The texts and the icon start with null.
     */
    public SecondaryInputState(Function0 onConfirm, Function0 onCancel) {
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        // The first arguments 166, 158 and 88 are the same ones that DelayedTinInputState gives
        // its title, subtitle and loading holders.
        this.questionDelegate = new BindableProperty(166, null, null);
        this.titleDelegate = new BindableProperty(158, null, null);
        this.subtitleDelegate = new BindableProperty(11, null, null);
        this.iconDelegate = new BindableProperty(35, null, null);
        this.loadingDelegate = new BindableProperty(88, Boolean.FALSE, null);
        this.allEnabledDelegate = new BindableProperty(13, Boolean.TRUE, null);
    }

    public final String getTitle() {
        return (String) questionDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setTitle(String value) {
        questionDelegate.setValue(this, delegatedProperties[0], value);
    }

    public final String getSubtitle() {
        return (String) titleDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setSubtitle(String value) {
        titleDelegate.setValue(this, delegatedProperties[1], value);
    }

    /**
     * Entry 3 is paired with iconDelegate even though its reflective name is countryIcon; the
     * index, not the name, links them.
     */
    public final android.graphics.drawable.Drawable getIcon() {
        return (android.graphics.drawable.Drawable) iconDelegate.getValue(this, delegatedProperties[3]);
    }

    public final void setIcon(android.graphics.drawable.Drawable value) {
        iconDelegate.setValue(this, delegatedProperties[3], value);
    }

    /**
     * Reads true until setAreButtonsEnabled, which writes the same holder under entry 5, stores
     * false.
     */
    public final boolean getAllEnabled() {
        return (Boolean) allEnabledDelegate.getValue(this, delegatedProperties[5]);
    }

    /**
     * An alias for isLoading, so both names return the same value from the same holder.
     */
    public final boolean getLoading() {
        return isLoading();
    }

    public final boolean isLoading() {
        return (Boolean) loadingDelegate.getValue(this, delegatedProperties[4]);
    }

    public final void setLoading(boolean value) {
        loadingDelegate.setValue(this, delegatedProperties[4], value);
    }

    /**
     * Boxes explicitly with Boolean.valueOf, where setLoading boxes implicitly; either way null
     * cannot reach the holder.
     */
    public final void setAreButtonsEnabled(boolean z) {
        KProperty property = delegatedProperties[5];
        this.allEnabledDelegate.setValue(this, property, Boolean.valueOf(z));
    }
}
