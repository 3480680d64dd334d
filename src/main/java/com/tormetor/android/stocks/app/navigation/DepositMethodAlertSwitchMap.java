/*
 * Builds two ordinal-indexed label arrays in its static initializer, so switch code reads a small
 * int instead of comparing enum constants. One is for DepositMethodType (TIKKIE 1,
 * SAFECONNECT_YAPILY 2, BANK_TRANSFER 3) and one is for AlertResult (ACTION 1, CANCEL 2).
 */
package com.tormetor.android.stocks.app.navigation;

import com.tormetor.android.stocks.common.app.alert.AlertResult;
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodType;

public abstract class DepositMethodAlertSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$deposit$DepositMethodType;
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

    static {
        // A deposit method not listed here keeps label 0 and matches no case, and so does one
        // absent at run time, which the NoSuchFieldError catch skips.
        int[] depositMethodMap = new int[DepositMethodType.values().length];
        try {
            depositMethodMap[DepositMethodType.TIKKIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            depositMethodMap[DepositMethodType.SAFECONNECT_YAPILY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            depositMethodMap[DepositMethodType.BANK_TRANSFER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$deposit$DepositMethodType = depositMethodMap;
        int[] alertResultMap = new int[AlertResult.values().length];
        try {
            alertResultMap[AlertResult.ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alertResultMap[AlertResult.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult = alertResultMap;
    }
}
