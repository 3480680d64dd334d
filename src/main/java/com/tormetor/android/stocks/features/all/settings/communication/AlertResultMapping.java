/*
 * Maps each AlertResult ordinal to a switch case number: ACTION maps to 1, CANCEL to 2, and any
 * other constant to 0.
 */
package com.tormetor.android.stocks.features.all.settings.communication;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

public abstract class AlertResultMapping {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

    static {
        int[] mapping = new int[AlertResult.values().length];
        try {
            // Each entry has its own guard, so a constant missing at run time leaves its slot at 0
            // and the rest are still filled.
            mapping[AlertResult.ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AlertResult.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult = mapping;
    }
}
