package com.tormetor.android.stocks.features.all.delayedtin.input.secondary;

import androidx.camera.camera2.internal.h1_2;
import androidx.compose.ui.semantics.s_2;
import androidx.databinding.BaseObservable;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SecondaryInputState
        extends BaseObservable {

    /**
     * Indices matter: setAreButtonsEnabled reads entry 5. Index 0 is title even though no title
     * field is kept. Inserting or reordering entries shifts that lookup.
     */
    public static final KProperty[] properties = {
            s_2.u(SecondaryInputState.class, "title", "getTitle()Ljava/lang/String;", 0),
            s_2.u(SecondaryInputState.class, "subtitle", "getSubtitle()Ljava/lang/String;", 0),
            s_2.u(SecondaryInputState.class, "answer", "getAnswer()Ljava/lang/String;", 0),
            s_2.u(SecondaryInputState.class, "countryIcon", "getCountryIcon()Landroid/graphics/drawable/Drawable;", 0),
            s_2.u(SecondaryInputState.class, "isLoading", "isLoading()Z", 0),
            s_2.u(SecondaryInputState.class, "areButtonsEnabled", "getAreButtonsEnabled()Z", 0)
    };

    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final com.tormetor.android.stocks.ui.util.BindableProperty subtitle;
    public final com.tormetor.android.stocks.ui.util.BindableProperty answer;
    /**
     * Created without an initial value, like the text holders in DelayedTinInputState.
     */
    public final h1_2 countryIcon;
    public final com.tormetor.android.stocks.ui.util.BindableProperty isLoading;
    public final com.tormetor.android.stocks.ui.util.BindableProperty areButtonsEnabled;

    public SecondaryInputState(Function0 onConfirm, Function0 onCancel) {
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        // The title holder is created but not kept.
        OrderInputScreenKt.createBindingHolder(
                this,
                166,
                null,
                null);
        this.subtitle = OrderInputScreenKt.createBindingHolder(
                this,
                158,
                null,
                null);
        this.answer = OrderInputScreenKt.createBindingHolder(
                this,
                11,
                null,
                null);
        this.countryIcon = OrderInputScreenKt.createIndexedHolder(
                this,
                35);
        this.isLoading = OrderInputScreenKt.createBindingHolder(
                this,
                88,
                false,
                null);
        // This is the only flag here that starts true, so the buttons are enabled until something
        // clears it.
        this.areButtonsEnabled = OrderInputScreenKt.createBindingHolder(
                this,
                13,
                true,
                null);
    }

    /**
     * Boxes the flag and hands it to the holder together with its property entry.
     */
    public final void setAreButtonsEnabled(boolean z) {
        KProperty property = properties[5];
        this.areButtonsEnabled.setValue(this, property, Boolean.valueOf(z));
    }

    public String getTitle() {
        return (String) subtitle.getValue(this, properties[0]);
    }

    public void setTitle(String value) {
        subtitle.setValue(this, properties[0], value);
    }

    public String getSubtitle() {
        return (String) subtitle.getValue(this, properties[1]);
    }

    public void setSubtitle(String value) {
        subtitle.setValue(this, properties[1], value);
    }

    public String getAnswer() {
        return (String) answer.getValue(this, properties[2]);
    }

    public void setAnswer(String value) {
        answer.setValue(this, properties[2], value);
    }

    public android.graphics.drawable.Drawable getCountryIcon() {
        return (android.graphics.drawable.Drawable) countryIcon.getValue(this, properties[3]);
    }

    public void setCountryIcon(android.graphics.drawable.Drawable value) {
        countryIcon.setValue(this, properties[3], value);
    }

    public boolean isLoading() {
        return (Boolean) isLoading.getValue(this, properties[4]);
    }

    public void setLoading(boolean value) {
        isLoading.setValue(this, properties[4], value);
    }

    public boolean getAreButtonsEnabled() {
        return (Boolean) areButtonsEnabled.getValue(this, properties[5]);
    }
}
