/*
 * Maps each AlertResult ordinal to a case number in an array built at class load: ACTION is 1,
 * CANCEL is 2, and unlisted constants stay at the default 0.
 */
package com.tormetor.android.stocks.onboarding.phoneverification;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

// Maps AlertResult ordinals to switch case indices.
public abstract class PhoneVerificationAlertResultMapTwo {

    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

    static {
        int[] map = new int[AlertResult.values().length];
        try {
            map[AlertResult.ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AlertResult.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after both stores, so readers see the finished table.
        $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult = map;
    }

}
