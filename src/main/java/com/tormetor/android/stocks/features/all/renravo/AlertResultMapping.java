/*
 * Builds a table from AlertResult ordinals to case numbers once at class load: ACTION gives 1,
 * CANCEL gives 2, and any other constant stays 0.
 */
package com.tormetor.android.stocks.features.all.renravo;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

// Ordinal lookup table used by switches over AlertResult.
public abstract class AlertResultMapping {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

    static {
        int[] is = new int[AlertResult.values().length];
        try {
            is[AlertResult.ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AlertResult.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult = is;
    }
}
