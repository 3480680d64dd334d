/*
 * Holds the state of one input screen as observable values: three texts, five on/off flags, an
 * edit-text binding, and dismiss and complete callbacks. Each value sits in its own
 * BindableProperty holder rather than a plain field. Every getter and setter passes that holder
 * this object plus the matching KProperty from the static array, so holder, accessor and array
 * index must stay paired. Extending the data-binding BaseObservable lets an instance serve as a
 * binding variable.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DelayedTinInputState
        extends androidx.databinding.BaseObservable {

    /**
     * Built once for the class, with one reflective reference per holder. Position is the lookup
     * key: title is entry 0 and skipVisible is entry 8. Inserting or reordering entries would pair
     * later holders with the wrong reference.
     */
    public static final KProperty[] properties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(DelayedTinInputState.class, "title", "getTitle()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(DelayedTinInputState.class, "subtitle", "getSubtitle()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(DelayedTinInputState.class, "tinHelper", "getTinHelper()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(DelayedTinInputState.class, "showExtraInfo", "getShowExtraInfo()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(DelayedTinInputState.class, "isLoading", "isLoading()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(DelayedTinInputState.class, "showNext", "getShowNext()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(DelayedTinInputState.class, "isButtonLoading", "isButtonLoading()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(DelayedTinInputState.class, "errorEditTextViewBinder",
                    "getErrorEditTextViewBinder()Lcom/tormetor/android/stocks/ui/text/edittext/ErrorEditTextViewBinder;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(DelayedTinInputState.class, "skipVisible", "getSkipVisible()Z", 0))
    };

    /**
     * Supplied by the constructor and fixed for the object's life; nothing in this class calls it.
     */
    public final Function0 onDismiss;
    /**
     * Not final and starts null. Nothing here assigns or calls it, so code that invokes it must
     * set it first or check for null.
     */
    public Function0 onComplete;
    /**
     * The accessors pair each holder below with the properties entry at the same position, from
     * titleState with entry 0 through skipVisibleState with entry 8.
     */
    public final BindableProperty titleState;
    public final BindableProperty subtitleState;
    public final BindableProperty tinHelperState;
    public final BindableProperty showExtraInfoState;
    public final BindableProperty isLoadingState;
    public final BindableProperty showNextState;
    public final BindableProperty isButtonLoadingState;
    public final BindableProperty errorEditTextViewBinderState;
    public final BindableProperty skipVisibleState;

    /**
     * Takes only the dismiss callback. Each holder is a new object built here with its own first
     * argument and initial value, so no holder is shared with another state object.
     */
    public DelayedTinInputState(Function0 onDismiss) {
        this.onDismiss = onDismiss;
        this.onComplete = null;
        // The text holders start without a value; every flag starts false and the edit-text
        // binder starts null, so readers must handle an absent binder.
        this.titleState = new BindableProperty(166, null, null);
        this.subtitleState = new BindableProperty(158, null, null);
        this.tinHelperState = new BindableProperty(164, null, null);
        this.showExtraInfoState = new BindableProperty(141, Boolean.FALSE, null);
        this.isLoadingState = new BindableProperty(88, Boolean.FALSE, null);
        this.showNextState = new BindableProperty(143, Boolean.FALSE, null);
        this.isButtonLoadingState = new BindableProperty(22, Boolean.FALSE, null);
        this.errorEditTextViewBinderState = new BindableProperty(56, null, null);
        this.skipVisibleState = new BindableProperty(147, Boolean.FALSE, null);
    }

    /**
     * The holder returns an Object, which is cast to String here. Only setTitle writes this holder
     * through the class, so the cast holds unless the public holder is written directly.
     */
    public final String getTitle() {
        return (String) titleState.getValue(this, properties[0]);
    }

    public final void setTitle(String value) {
        titleState.setValue(this, properties[0], value);
    }

    public final String getSubtitle() {
        return (String) subtitleState.getValue(this, properties[1]);
    }

    public final void setSubtitle(String value) {
        subtitleState.setValue(this, properties[1], value);
    }

    public final String getTinHelper() {
        return (String) tinHelperState.getValue(this, properties[2]);
    }

    public final void setTinHelper(String value) {
        tinHelperState.setValue(this, properties[2], value);
    }

    /**
     * Casts to Boolean and then unboxes, so a null in a flag holder would throw
     * NullPointerException here. That is why the flags start at Boolean.FALSE rather than null.
     */
    public final boolean getShowExtraInfo() {
        return (Boolean) showExtraInfoState.getValue(this, properties[3]);
    }

    /**
     * The primitive argument is boxed to Boolean before it reaches the holder, so a flag setter
     * cannot store null.
     */
    public final void setShowExtraInfo(boolean value) {
        showExtraInfoState.setValue(this, properties[3], value);
    }

    public final boolean isLoading() {
        return (Boolean) isLoadingState.getValue(this, properties[4]);
    }

    public final void setLoading(boolean value) {
        isLoadingState.setValue(this, properties[4], value);
    }

    public final boolean getShowNext() {
        return (Boolean) showNextState.getValue(this, properties[5]);
    }

    public final void setShowNext(boolean value) {
        showNextState.setValue(this, properties[5], value);
    }

    public final boolean isButtonLoading() {
        return (Boolean) isButtonLoadingState.getValue(this, properties[6]);
    }

    public final void setButtonLoading(boolean value) {
        isButtonLoadingState.setValue(this, properties[6], value);
    }

    public final EditTextBinding getErrorEditTextViewBinder() {
        return (EditTextBinding) errorEditTextViewBinderState.getValue(this, properties[7]);
    }

    public final void setErrorEditTextViewBinder(EditTextBinding value) {
        errorEditTextViewBinderState.setValue(this, properties[7], value);
    }

    public final boolean getSkipVisible() {
        return (Boolean) skipVisibleState.getValue(this, properties[8]);
    }

    public final void setSkipVisible(boolean value) {
        skipVisibleState.setValue(this, properties[8], value);
    }
}
