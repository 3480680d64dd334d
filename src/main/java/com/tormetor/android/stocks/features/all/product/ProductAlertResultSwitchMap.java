/*
 * Builds a table when the class is first initialized that turns AlertResult ordinals into case
 * numbers: ACTION gives 1, CANCEL gives 2 and every other constant gives 0. A constant missing at
 * run time is skipped by its catch.
 */
package com.tormetor.android.stocks.features.all.product;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

// Maps AlertResult ordinals to switch case indexes.
public abstract class ProductAlertResultSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

    static {
        int[] map = new int[AlertResult.values().length];
        try {
            map[AlertResult.ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AlertResult.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult = map;
    }
}
