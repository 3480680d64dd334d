/*
 * Holds the title, click listener and checked flag for a checkable list item as a data-binding
 * observable. Each value lives in its own BindableProperty delegate. Every getter and setter
 * forwards to its delegate together with the matching KProperty from delegatedProperties, so each
 * accessor and its delegate must use the same index.
 */
package app.item;

import android.view.View;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.reflect.KProperty;

public final class CheckableItemBindings extends androidx.databinding.BaseObservable {
    /**
     * Index order is fixed: 0 is title, 1 is onClick and 2 is isChecked. Each entry's descriptor
     * string records the getter name and signature.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CheckableItemBindings.class, "title", "getTitle()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CheckableItemBindings.class, "onClick", "getOnClick()Landroid/view/View$OnClickListener;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(CheckableItemBindings.class, "isChecked", "isChecked()Z", 0))
    };
    public final BindableProperty titleDelegate = OrderInputScreenKt.createIndexedHolder(this, 166);
    public final BindableProperty onClickDelegate = OrderInputScreenKt.createBindingHolder(this, 103, null, null);
    /**
     * Unlike onClick, which passes null as the third argument, the checked delegate passes
     * Boolean.FALSE there.
     */
    public final BindableProperty checkedDelegate = OrderInputScreenKt.createBindingHolder(this, 26, Boolean.FALSE, null);

    public final void setChecked(boolean checked) {
        KProperty property = delegatedProperties[2];
        // Autoboxes the primitive, because the delegate's setValue takes an object.
        Boolean boxed = checked;
        checkedDelegate.setValue(this, property, boxed);
    }

    public final void setOnClick(View.OnClickListener listener) {
        KProperty property = delegatedProperties[1];
        onClickDelegate.setValue(this, property, listener);
    }

    public final void setTitle(String title) {
        KProperty property = delegatedProperties[0];
        titleDelegate.setValue(this, property, title);
    }

    public String getTitle() {
        return (String) titleDelegate.getValue(this, delegatedProperties[0]);
    }

    public android.view.View.OnClickListener getOnClick() {
        return (android.view.View.OnClickListener) onClickDelegate.getValue(this, delegatedProperties[1]);
    }

    public boolean isChecked() {
        // The cast result is unboxed, so a null from the delegate would throw NullPointerException
        // here.
        return (Boolean) checkedDelegate.getValue(this, delegatedProperties[2]);
    }
}
