/*
 * Maps AlertResult ordinals to switch case numbers: ACTION becomes 1, CANCEL becomes 2, and any
 * other constant stays 0. Each assignment catches its own NoSuchFieldError, so one missing
 * constant leaves the others filled.
 */
package com.tormetor.android.stocks.onboarding.phonenumber;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

public abstract class PhoneNumberAlertResultSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

    static {
        int[] iArr = new int[AlertResult.values().length];
        try {
            iArr[AlertResult.ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AlertResult.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult = iArr;
    }
}
