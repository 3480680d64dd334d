/*
 * Bindable screen state for a direct transfer. Each of nine properties lives in its own
 * BindableProperty, and every accessor passes this observable plus the matching reference from
 * delegatedProperties, so the holder knows which property is read or written. The constructor sets
 * each holder's integer id and starting value, and onBack keeps the caller's back action. Boolean
 * getters unbox the stored value, which the boolean setters here always supply as a non-null
 * Boolean.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.direct;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.ui.numberpad.KeypadState;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DirectTransferObservable extends androidx.databinding.BaseObservable {
   /**
    * Index order matters: 0 isLoading, 1 toolbarTitle, 2 accountButtonText, 3 topDescriptionText,
    * 4 keypadViewBinder, 5 isNextButtonEnabled, 6 isButtonLoading, 7 amountsAdapter, 8 error. Each
    * getter and setter hard-codes its index, so inserting an entry shifts every later accessor.
    */
   public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(DirectTransferObservable.class, "isLoading", "isLoading()Z", 0)),
         Reflection.mutableProperty1(new MutablePropertyReference1Impl(DirectTransferObservable.class, "toolbarTitle", "getToolbarTitle()Ljava/lang/String;", 0)),
         Reflection.mutableProperty1(new MutablePropertyReference1Impl(DirectTransferObservable.class, "accountButtonText", "getAccountButtonText()Ljava/lang/String;", 0)),
         Reflection.mutableProperty1(new MutablePropertyReference1Impl(DirectTransferObservable.class, "topDescriptionText", "getTopDescriptionText()Ljava/lang/String;", 0)),
         Reflection.mutableProperty1(new MutablePropertyReference1Impl(DirectTransferObservable.class, "keypadViewBinder",
               "getKeypadViewBinder()Lcom/tormetor/android/stocks/ui/numberpad/KeypadViewBinder;", 0)),
         Reflection.mutableProperty1(new MutablePropertyReference1Impl(DirectTransferObservable.class, "isNextButtonEnabled", "isNextButtonEnabled()Z", 0)),
         Reflection.mutableProperty1(new MutablePropertyReference1Impl(DirectTransferObservable.class, "isButtonLoading", "isButtonLoading()Z", 0)),
         Reflection.mutableProperty1(new MutablePropertyReference1Impl(DirectTransferObservable.class, "amountsAdapter",
               "getAmountsAdapter()Lcom/tormetor/android/stocks/features/all/transfer/deposit/direct/DirectTransferAmountsAdapter;",
               0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(DirectTransferObservable.class, "error", "getError()Ljava/lang/String;", 0))};
   /**
    * Back action handed in by the creator; this class only stores it.
    */
   public final Function0 onBack;
   public final BindableProperty isLoadingState;
   public final BindableProperty toolbarTitleState;
   public final BindableProperty accountButtonTextState;
   public final BindableProperty topDescriptionTextState;
   public final BindableProperty keypadViewBinderState;
   public final BindableProperty isNextButtonEnabledState;
   public final BindableProperty isButtonLoadingState;
   public final BindableProperty amountsAdapterState;
   public final BindableProperty errorState;

   public DirectTransferObservable(Function0 onBack) {
      this.onBack = onBack;
      // One shared FALSE box seeds both loading flags.
      Boolean falseValue = Boolean.FALSE;
      // Each holder gets an integer id and a starting value, and the third argument is null for
      // all nine. The loading flags start false and the next button starts enabled. The text,
      // keypad, adapter and error values start null until they are set.
      this.isLoadingState = new BindableProperty(88, falseValue, null);
      this.toolbarTitleState = new BindableProperty(170, null, null);
      this.accountButtonTextState = new BindableProperty(1, null, null);
      this.topDescriptionTextState = new BindableProperty(174, null, null);
      this.keypadViewBinderState = new BindableProperty(85, null, null);
      this.isNextButtonEnabledState = new BindableProperty(95, Boolean.TRUE, null);
      this.isButtonLoadingState = new BindableProperty(22, falseValue, null);
      this.amountsAdapterState = new BindableProperty(10, null, null);
      this.errorState = new BindableProperty(55, null, null);
   }

   /**
    * Unboxes the stored Boolean, so a null in this holder would throw NullPointerException. The
    * initial FALSE and setLoading keep it non-null.
    */
   public final boolean isLoading() {
      return (Boolean) isLoadingState.getValue(this, delegatedProperties[0]);
   }

   public final String getToolbarTitle() {
      return (String) toolbarTitleState.getValue(this, delegatedProperties[1]);
   }

   /**
    * Each setter passes the same index as its getter, so a value written here is read back by
    * getToolbarTitle under index 1.
    */
   public final void setToolbarTitle(String title) {
      toolbarTitleState.setValue(this, delegatedProperties[1], title);
   }

   public final String getAccountButtonText() {
      return (String) accountButtonTextState.getValue(this, delegatedProperties[2]);
   }

   public final void setAccountButtonText(String text) {
      accountButtonTextState.setValue(this, delegatedProperties[2], text);
   }

   public final String getTopDescriptionText() {
      return (String) topDescriptionTextState.getValue(this, delegatedProperties[3]);
   }

   public final void setTopDescriptionText(String text) {
      topDescriptionTextState.setValue(this, delegatedProperties[3], text);
   }

   public final KeypadState getKeypadViewBinder() {
      return (KeypadState) keypadViewBinderState.getValue(this, delegatedProperties[4]);
   }

   public final void setKeypadViewBinder(KeypadState keypad) {
      keypadViewBinderState.setValue(this, delegatedProperties[4], keypad);
   }

   /**
    * Starts true from the constructor, so the next button reads as enabled before any call to
    * setNextButtonEnabled.
    */
   public final boolean isNextButtonEnabled() {
      return (Boolean) isNextButtonEnabledState.getValue(this, delegatedProperties[5]);
   }

   public final void setNextButtonEnabled(boolean enabled) {
      isNextButtonEnabledState.setValue(this, delegatedProperties[5], enabled);
   }

   public final boolean isButtonLoading() {
      return (Boolean) isButtonLoadingState.getValue(this, delegatedProperties[6]);
   }

   /**
    * Returned as Object, so callers cast it to the adapter type they expect.
    */
   public final Object getAmountsAdapter() {
      return amountsAdapterState.getValue(this, delegatedProperties[7]);
   }

   public final void setAmountsAdapter(Object adapter) {
      amountsAdapterState.setValue(this, delegatedProperties[7], adapter);
   }

   /**
    * Null until setError stores a message.
    */
   public final String getError() {
      return (String) errorState.getValue(this, delegatedProperties[8]);
   }

   public final void setError(String error) {
      errorState.setValue(this, delegatedProperties[8], error);
   }

   /**
    * Boxes the flag before storing it at index 6, the same reference isButtonLoading reads, so
    * this path never leaves a null for the getter to unbox.
    */
   public final void setButtonLoading(boolean loading) {
      KProperty property = delegatedProperties[6];
      Boolean value = loading;
      this.isButtonLoadingState.setValue(this, property, value);
   }

    /**
     * Writes index 0, the reference isLoading reads back.
     */
    public void setLoading(boolean value) {
        isLoadingState.setValue(this, delegatedProperties[0], value);
    }
}
