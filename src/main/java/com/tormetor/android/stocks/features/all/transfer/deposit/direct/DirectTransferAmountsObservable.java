/*
 * Bindable state for a direct transfer amount row. Three delegated properties are listed by
 * reflection, and each accessor reads or writes through a BindableProperty holder, passing this
 * observable and the matching property reference. The holders come from
 * OrderInputScreenKt.createIndexedHolder, called with this object and an integer.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct;

import com.tormetor.android.stocks.ui.util.BindableProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DirectTransferAmountsObservable extends androidx.databinding.BaseObservable {
   /**
    * The references are in index order: 0 amount, 1 width, 2 drawableButton. Accessors pick their
    * entry by these indexes, so reordering the array changes which property each accessor names.
    */
   public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(DirectTransferAmountsObservable.class, "amount", "getAmount()Ljava/lang/String;", 0)),
         Reflection.mutableProperty1(new MutablePropertyReference1Impl(DirectTransferAmountsObservable.class, "width", "getWidth()Ljava/lang/Integer;", 0)),
         Reflection.mutableProperty1(new MutablePropertyReference1Impl(DirectTransferAmountsObservable.class, "drawableButton", "getDrawableButton()Landroid/graphics/drawable/Drawable;", 0))};
   /**
    * Callback slot that starts null, so anyone invoking it must check for null first.
    */
   public Function0 onAmountChanged = null;
   public final BindableProperty widthState$delegate = OrderInputScreenKt.createIndexedHolder(this, 9);
   public final BindableProperty drawableState$delegate;

   public DirectTransferAmountsObservable() {
      // the holder for the second property is created but not kept
      OrderInputScreenKt.createIndexedHolder(this, 183);
      // The background getter and setter use this holder together with the reference at index 2.
      this.drawableState$delegate = OrderInputScreenKt.createIndexedHolder(this, 49);
   }

   public final String getText() { return (String) widthState$delegate.getValue(this, delegatedProperties[0]); }

   public final void setText(String value) { widthState$delegate.setValue(this, delegatedProperties[0], value); }

   public final android.graphics.drawable.Drawable getBackground() { return (android.graphics.drawable.Drawable) drawableState$delegate.getValue(this, delegatedProperties[2]); }

   public final void setBackground(android.graphics.drawable.Drawable value) { drawableState$delegate.setValue(this, delegatedProperties[2], value); }
}
