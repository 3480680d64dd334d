package com.tormetor.android.stocks.features.all.transfer.deposit.direct;

import androidx.camera.camera2.internal.h1_2;
import androidx.compose.ui.semantics.s_2;

import com.tormetor.android.stocks.features.all.order.input.ObservableDelegates;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DirectTransferObservable extends androidx.databinding.a {
   /**
    * Array order is the lookup index: isButtonLoading sits at 6, which setButtonLoading relies on.
    * Inserting an entry earlier in the array shifts every later index.
    */
   public static final KProperty[] delegatedProperties = {s_2.u(DirectTransferObservable.class, "isLoading", "isLoading()Z", 0),
         s_2.u(DirectTransferObservable.class, "toolbarTitle", "getToolbarTitle()Ljava/lang/String;", 0),
         s_2.u(DirectTransferObservable.class, "accountButtonText", "getAccountButtonText()Ljava/lang/String;", 0),
         s_2.u(DirectTransferObservable.class, "topDescriptionText", "getTopDescriptionText()Ljava/lang/String;", 0),
         s_2.u(DirectTransferObservable.class, "keypadViewBinder",
               "getKeypadViewBinder()Lcom/tormetor/android/stocks/ui/numberpad/KeypadViewBinder;", 0),
         s_2.u(DirectTransferObservable.class, "isNextButtonEnabled", "isNextButtonEnabled()Z", 0),
         s_2.u(DirectTransferObservable.class, "isButtonLoading", "isButtonLoading()Z", 0),
         s_2.u(DirectTransferObservable.class, "amountsAdapter",
               "getAmountsAdapter()Lcom/tormetor/android/stocks/features/all/transfer/deposit/direct/DirectTransferAmountsAdapter;",
               0), s_2.u(DirectTransferObservable.class, "error", "getError()Ljava/lang/String;", 0)};
   public final Function0 onBack;
   public final BindableProperty isLoadingState;
   public final h1_2 toolbarTitleState;
   public final h1_2 accountButtonTextState;
   public final h1_2 topDescriptionTextState;
   public final h1_2 keypadViewBinderState;
   public final BindableProperty isNextButtonEnabledState;
   public final BindableProperty isButtonLoadingState;
   public final h1_2 amountsAdapterState;
   public final h1_2 errorState;

   public DirectTransferObservable(Function0 onBack) {
      // Stored exactly as given, with no null check.
      this.onBack = onBack;
      Boolean falseValue = Boolean.FALSE;
      // Initial values are loading off, next button enabled and button loading off. The indexed
      // holders get no initial value here.
      this.isLoadingState = ObservableDelegates.createBindingHolder(this, 88, falseValue, null);
      this.toolbarTitleState = ObservableDelegates.createIndexedHolder(this, 170);
      this.accountButtonTextState = ObservableDelegates.createIndexedHolder(this, 1);
      this.topDescriptionTextState = ObservableDelegates.createIndexedHolder(this, 174);
      this.keypadViewBinderState = ObservableDelegates.createIndexedHolder(this, 85);
      this.isNextButtonEnabledState = ObservableDelegates.createBindingHolder(this, 95, Boolean.TRUE, null);
      this.isButtonLoadingState = ObservableDelegates.createBindingHolder(this, 22, falseValue, null);
      this.amountsAdapterState = ObservableDelegates.createIndexedHolder(this, 10);
      this.errorState = ObservableDelegates.createIndexedHolder(this, 55);
   }

   public final void setButtonLoading(boolean loading) {
      // Index 6 must remain the isButtonLoading entry, or the change is reported under a different
      // property.
      KProperty property = delegatedProperties[6];
      Boolean value = loading;
      this.isButtonLoadingState.setValue(this, property, value);
   }
}
