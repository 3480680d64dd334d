/*
 * Holds a lookup array indexed by AlertResult ordinal, giving ACTION the label 1 and CANCEL the
 * label 2 for switch code that branches on those values.
 */
package com.tormetor.android.stocks.app.navigation;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

public abstract class AlertResultNavigationSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

    static {
        // The array is sized from values(), so every constant has a slot, and any constant not set
        // below reads 0.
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
