/*
 * Builds a static table indexed by AlertResult ordinal, holding 1 for ACTION, 2 for CANCEL and 0
 * for every other result.
 */
package com.tormetor.android.stocks.features.all.domain.network.bindings;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

public abstract class AlertResultMapping {

    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

    static {
        int[] values = new int[AlertResult.values().length];
        // Each store sits in its own try, so a constant missing at run time leaves only its slot
        // at 0.
        try {
            values[AlertResult.ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[AlertResult.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult = values;
    }

    public AlertResultMapping() {
    }
}
