/*
 * Maps DepositType constants to switch case numbers: GOOGLE_PAY to 1, APPLE_PAY to 2, and every
 * other constant to 0.
 */
package com.tormetor.android.stocks.features.all.logbook;

import com.tormetor.android.stocks.common.domain.model.logbook.DepositType;

// Ordinal lookup table for when-expressions over DepositType
public abstract class DepositTypeSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$logbook$DepositType;

    static {
        // Sized from the enum as it exists at runtime, so constants that are not listed still get
        // a slot and stay at 0.
        int[] mapping = new int[DepositType.values().length];
        try {
            mapping[DepositType.GOOGLE_PAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[DepositType.APPLE_PAY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$logbook$DepositType = mapping;
    }
}
