/*
 * Table indexed by AlertResult ordinal that yields 1 for ACTION, 2 for CANCEL and 0 for every
 * other value, so a switch can branch on small fixed numbers.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

public abstract class AlertResultSwitchMaps {
   public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

   static {
      int[] resultOrdinals = new int[AlertResult.values().length];
      try {
         // If a constant is missing at run time, the caught NoSuchFieldError skips its entry and
         // the table is still assigned.
         resultOrdinals[AlertResult.ACTION.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         resultOrdinals[AlertResult.CANCEL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult = resultOrdinals;
   }
}
