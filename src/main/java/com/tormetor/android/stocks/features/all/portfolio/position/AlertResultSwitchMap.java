/*
 * Builds a table once, when the class is first initialized, that turns each AlertResult ordinal
 * into a small case number a switch can branch on. ACTION gives 1, CANCEL gives 2 and every other
 * constant gives 0.
 */
package com.tormetor.android.stocks.features.all.portfolio.position;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

// Maps AlertResult ordinals to switch case indexes.
public abstract class AlertResultSwitchMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

    static {
        int[] map = new int[AlertResult.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at run time is skipped
            // and the rest still fill.
            map[AlertResult.ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AlertResult.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult = map;
    }
}
