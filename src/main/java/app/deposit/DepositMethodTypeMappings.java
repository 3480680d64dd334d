/*
 * Holds a table from DepositMethodType ordinals to case numbers 1 to 5, filled once during class
 * initialization so that a switch over the enum can look up its case by ordinal.
 */
package app.deposit;

import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodType;

public abstract class DepositMethodTypeMappings {
   public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$deposit$DepositMethodType;

   // Maps each deposit method type ordinal to its switch case.
   static {
      // Sized by the enum at run time, so any constant not listed keeps 0, which matches no case.
      int[] mapping = new int[DepositMethodType.values().length];
      // Each write is guarded separately: if a constant is missing at run time, NoSuchFieldError
      // is swallowed and only its slot stays 0.
      try {
         mapping[DepositMethodType.UNKNOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DepositMethodType.BANK_TRANSFER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DepositMethodType.TIKKIE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DepositMethodType.SAFECONNECT_YAPILY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[DepositMethodType.SAFECONNECT_YAPILY_BANK_DIRECT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$tormetor$android$stocks$common$domain$model$deposit$DepositMethodType = mapping;
   }
}
