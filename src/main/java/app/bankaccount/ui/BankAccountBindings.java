/*
 * Holds a bank account's name, number and click listener as observable data-binding properties.
 * Each value lives in a BindableProperty created against this object. Every getter and setter
 * hands that delegate the matching KProperty from bindingProperties, so all reads and writes go
 * through the delegate rather than a plain field.
 */
package app.bankaccount.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.reflect.KProperty;

public final class BankAccountBindings extends androidx.databinding.BaseObservable {
    /**
     * Position matters: 0 is bankAccountName, 1 is bankAccountNumber and 2 is onClickListener, and
     * the accessors below index this array by exactly those positions, so reordering it breaks
     * them.
     */
    public static final KProperty[] bindingProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(BankAccountBindings.class, "bankAccountName", "getBankAccountName()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(BankAccountBindings.class, "bankAccountNumber", "getBankAccountNumber()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(BankAccountBindings.class, "onClickListener", "getOnClickListener()Landroid/view/View$OnClickListener;", 0))};
    /**
     * Each holder is built from this object plus its own integer, 15, 16 and 104 for the three
     * fields, with the last two arguments null.
     */
    public final BindableProperty bankAccountName = OrderInputScreenKt.createBindingHolder(this, 15, null, null);
    public final BindableProperty bankAccountNumber = OrderInputScreenKt.createBindingHolder(this, 16, null, null);
    public final BindableProperty onClickListener = OrderInputScreenKt.createBindingHolder(this, 104, null, null);

    public String getBankAccountName() {
        return (String) bankAccountName.getValue(this, bindingProperties[0]);
    }

    public void setBankAccountName(String value) {
        bankAccountName.setValue(this, bindingProperties[0], value);
    }

    public String getBankAccountNumber() {
        return (String) bankAccountNumber.getValue(this, bindingProperties[1]);
    }

    public void setBankAccountNumber(String value) {
        bankAccountNumber.setValue(this, bindingProperties[1], value);
    }

    public android.view.View.OnClickListener getOnClickListener() {
        return (android.view.View.OnClickListener) onClickListener.getValue(this, bindingProperties[2]);
    }

    public void setOnClickListener(android.view.View.OnClickListener value) {
        onClickListener.setValue(this, bindingProperties[2], value);
    }
}
