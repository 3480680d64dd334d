/*
 * Maps each AlertResult ordinal to a switch case number: ACTION becomes 1, CANCEL becomes 2, and
 * any other constant becomes 0. A NoSuchFieldError for a missing constant is caught, which leaves
 * that slot at 0.
 */
package com.tormetor.android.stocks.onboarding.kyc.birthlocation;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

public abstract class BirthLocationAlertResultSwitchMap {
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
