package com.tormetor.android.stocks.features.all.delayedtin.input;

import androidx.camera.camera2.internal.h1_2;
import androidx.compose.ui.semantics.s_2;
import androidx.databinding.BaseObservable;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DelayedTinInputState
        extends BaseObservable {

    /**
     * Each entry pairs a name with a getter signature that must match a declared holder field.
     * Entries follow the order of the field declarations.
     */
    public static final KProperty[] properties = {
            s_2.u(DelayedTinInputState.class, "title", "getTitle()Ljava/lang/String;", 0),
            s_2.u(DelayedTinInputState.class, "subtitle", "getSubtitle()Ljava/lang/String;", 0),
            s_2.u(DelayedTinInputState.class, "tinHelper", "getTinHelper()Ljava/lang/String;", 0),
            s_2.u(DelayedTinInputState.class, "showExtraInfo", "getShowExtraInfo()Z", 0),
            s_2.u(DelayedTinInputState.class, "isLoading", "isLoading()Z", 0),
            s_2.u(DelayedTinInputState.class, "showNext", "getShowNext()Z", 0),
            s_2.u(DelayedTinInputState.class, "isButtonLoading", "isButtonLoading()Z", 0),
            s_2.u(DelayedTinInputState.class, "errorEditTextViewBinder",
                    "getErrorEditTextViewBinder()Lcom/tormetor/android/stocks/ui/text/edittext/ErrorEditTextViewBinder;", 0),
            s_2.u(DelayedTinInputState.class, "skipVisible", "getSkipVisible()Z", 0)
    };

    public final Function0 onDismiss;
    /**
     * Unlike onDismiss, this is mutable and starts null, so it must be assigned before anything
     * invokes it.
     */
    public Function0 onComplete;
    public final h1_2 title;
    public final h1_2 subtitle;
    public final h1_2 tinHelper;
    public final com.tormetor.android.stocks.ui.util.BindableProperty showExtraInfo;
    public final com.tormetor.android.stocks.ui.util.BindableProperty isLoading;
    public final com.tormetor.android.stocks.ui.util.BindableProperty showNext;
    public final com.tormetor.android.stocks.ui.util.BindableProperty isButtonLoading;
    public final com.tormetor.android.stocks.ui.util.BindableProperty errorEditTextViewBinder;
    public final com.tormetor.android.stocks.ui.util.BindableProperty skipVisible;

    public DelayedTinInputState(Function0 onDismiss) {
        this.onDismiss = onDismiss;
        this.onComplete = null;
        // The text holders are created without an initial value, unlike the flag holders below.
        // SecondaryInputState passes the same numbers for title and subtitle.
        this.title = OrderInputScreenKt.createIndexedHolder(
                this,
                166);
        this.subtitle = OrderInputScreenKt.createIndexedHolder(
                this,
                158);
        this.tinHelper = OrderInputScreenKt.createIndexedHolder(
                this,
                164);
        // Every flag in this state starts false.
        this.showExtraInfo = OrderInputScreenKt.createBindingHolder(
                this,
                141,
                false,
                null);
        // SecondaryInputState passes the same number for its isLoading holder.
        this.isLoading = OrderInputScreenKt.createBindingHolder(
                this,
                88,
                false,
                null);
        this.showNext = OrderInputScreenKt.createBindingHolder(
                this,
                143,
                false,
                null);
        this.isButtonLoading = OrderInputScreenKt.createBindingHolder(
                this,
                22,
                false,
                null);
        // This is the only holder here that starts null, so readers must handle an absent binder.
        this.errorEditTextViewBinder = OrderInputScreenKt.createBindingHolder(
                this,
                56,
                null,
                null);
        this.skipVisible = OrderInputScreenKt.createBindingHolder(
                this,
                147,
                false,
                null);
    }

    public String getTitle() {
        return (String) title.getValue(this, properties[0]);
    }

    public void setTitle(String value) {
        title.setValue(this, properties[0], value);
    }

    public String getSubtitle() {
        return (String) subtitle.getValue(this, properties[1]);
    }

    public void setSubtitle(String value) {
        subtitle.setValue(this, properties[1], value);
    }

    public String getTinHelper() {
        return (String) tinHelper.getValue(this, properties[2]);
    }

    public void setTinHelper(String value) {
        tinHelper.setValue(this, properties[2], value);
    }

    public boolean getShowExtraInfo() {
        return (Boolean) showExtraInfo.getValue(this, properties[3]);
    }

    public void setShowExtraInfo(boolean value) {
        showExtraInfo.setValue(this, properties[3], value);
    }

    public boolean isLoading() {
        return (Boolean) isLoading.getValue(this, properties[4]);
    }

    public void setLoading(boolean value) {
        isLoading.setValue(this, properties[4], value);
    }

    public boolean getShowNext() {
        return (Boolean) showNext.getValue(this, properties[5]);
    }

    public void setShowNext(boolean value) {
        showNext.setValue(this, properties[5], value);
    }

    public boolean isButtonLoading() {
        return (Boolean) isButtonLoading.getValue(this, properties[6]);
    }

    public void setButtonLoading(boolean value) {
        isButtonLoading.setValue(this, properties[6], value);
    }

    public boolean getSkipVisible() {
        return (Boolean) skipVisible.getValue(this, properties[8]);
    }

    public void setSkipVisible(boolean value) {
        skipVisible.setValue(this, properties[8], value);
    }
}
