/*
 * Builds two lookup tables, indexed by enum ordinal, that turn DepositMethodType and
 * PromotionalTileType values into small case numbers. Constants that are not listed stay 0. A
 * constant missing at run time is skipped through the caught NoSuchFieldError, so the rest of the
 * table still fills in.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing;

import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodType;
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTileType;

public abstract class DepositSwitchMaps {
   public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$deposit$DepositMethodType;
   public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$deposit$PromotionalTileType;

   static {
      // Sized by values().length so every ordinal has a slot. TIKKIE gives 1, SAFECONNECT_YAPILY
      // gives 2 and BANK_TRANSFER gives 3.
      int[] methodTypeOrdinals = new int[DepositMethodType.values().length];
      try {
         methodTypeOrdinals[DepositMethodType.TIKKIE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         methodTypeOrdinals[DepositMethodType.SAFECONNECT_YAPILY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         methodTypeOrdinals[DepositMethodType.BANK_TRANSFER.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$tormetor$android$stocks$common$domain$model$deposit$DepositMethodType = methodTypeOrdinals;
      // In the second table, RECURRING_DEPOSIT_PROMO gives 1, MONEY_SAFETY_TILE gives 2, and all
      // other tile types stay 0.
      int[] tileTypeOrdinals = new int[PromotionalTileType.values().length];
      try {
         tileTypeOrdinals[PromotionalTileType.RECURRING_DEPOSIT_PROMO.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         tileTypeOrdinals[PromotionalTileType.MONEY_SAFETY_TILE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$tormetor$android$stocks$common$domain$model$deposit$PromotionalTileType = tileTypeOrdinals;
   }
}
