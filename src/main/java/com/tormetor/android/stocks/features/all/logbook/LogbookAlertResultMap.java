/*
 * Maps AlertResult constants to switch case numbers: ACTION to 1, CANCEL to 2, and any other
 * constant stays 0.
 */
package com.tormetor.android.stocks.features.all.logbook;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

// Ordinal lookup table for when-expressions over AlertResult
public abstract class LogbookAlertResultMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

    static {
        int[] mapping = new int[AlertResult.values().length];
        // Each lookup is guarded, so a constant missing at runtime only leaves its slot unset
        // instead of failing class initialization.
        try {
            mapping[AlertResult.ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[AlertResult.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult = mapping;
    }
}
