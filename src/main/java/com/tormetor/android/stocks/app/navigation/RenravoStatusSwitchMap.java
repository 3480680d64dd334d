package com.tormetor.android.stocks.app.navigation;

import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoStatus;

/**
 * Maps RenravoStatus ordinals to labels: REQUIRED 1, EXPIRED 2, VALIDATING 3. Other constants
 * stay 0. A constant absent at run time is skipped through NoSuchFieldError.
 */
public abstract class RenravoStatusSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$account$renravo$RenravoStatus;

    static {
        int[] statusMap = new int[RenravoStatus.values().length];
        try {
            statusMap[RenravoStatus.REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RenravoStatus.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[RenravoStatus.VALIDATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$account$renravo$RenravoStatus = statusMap;
    }
}
