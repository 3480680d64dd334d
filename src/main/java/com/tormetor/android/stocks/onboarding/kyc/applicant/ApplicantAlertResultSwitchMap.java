/*
 * Builds a table from each AlertResult ordinal to a case number for switch statements: ACTION
 * gives 1, CANCEL gives 2, and any other constant stays 0. A NoSuchFieldError for a missing
 * constant is caught, so its slot keeps 0.
 */
package com.tormetor.android.stocks.onboarding.kyc.applicant;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

public abstract class ApplicantAlertResultSwitchMap {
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
