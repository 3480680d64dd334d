/*
 * A data-binding observable holding two values, an OnClickListener and a String name, each stored
 * in a BindableProperty holder created in the constructor. Each getter and setter goes through its
 * holder, passing this object and the matching KProperty from delegates, and each getter casts the
 * stored value back to its declared type.
 */
package app.bindings;

import android.view.View;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.reflect.KProperty;

public final class ClickableBinding extends androidx.databinding.BaseObservable {
    /**
     * Lookups go by fixed position: index 0 describes onClick and index 1 describes name, so the
     * accessors break if this order changes.
     */
    public static final KProperty[] delegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ClickableBinding.class, "onClick", "getOnClick()Landroid/view/View$OnClickListener;",
            0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ClickableBinding.class, "name", "getName()Ljava/lang/String;", 0))};
    public final BindableProperty onClickProperty;
    public final BindableProperty nameProperty;

    public ClickableBinding() {
        this.onClickProperty = OrderInputScreenKt.createBindingHolder(this, 103, null, null);
        this.nameProperty = OrderInputScreenKt.createIndexedHolder(this, 92);
    }

    public View.OnClickListener getOnClick() {
        return (View.OnClickListener) onClickProperty.getValue(this, delegates[0]);
    }

    public void setOnClick(View.OnClickListener onClick) {
        onClickProperty.setValue(this, delegates[0], onClick);
    }

    public String getName() {
        return (String) nameProperty.getValue(this, delegates[1]);
    }

    public void setName(String name) {
        nameProperty.setValue(this, delegates[1], name);
    }
}
