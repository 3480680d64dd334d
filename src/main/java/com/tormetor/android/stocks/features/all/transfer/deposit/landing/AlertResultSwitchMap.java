/*
 * Lookup table from an AlertResult ordinal to a small case number for switching. ACTION maps to 1,
 * CANCEL to 2, and any other constant stays 0.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

public abstract class AlertResultSwitchMap {
   public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

   static {
      int[] resultOrdinals = new int[AlertResult.values().length];
      try {
         // Catching NoSuchFieldError leaves the slot at 0 if the constant is absent at run time,
         // so class initialization still succeeds.
         resultOrdinals[AlertResult.ACTION.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         resultOrdinals[AlertResult.CANCEL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult = resultOrdinals;
   }
}
