/*
 * Builds at class load an int array indexed by AlertResult ordinal, where ACTION is 1, CANCEL is 2
 * and other constants stay 0. Each store is guarded, so a constant missing at run time only skips
 * its own store.
 */
package com.tormetor.android.stocks.onboarding.taxnumber;

import com.tormetor.android.stocks.common.app.alert.AlertResult;

// Maps AlertResult constants to switch case indices.
public abstract class TaxNumberAlertResultMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult;

    static {
        int[] mapping = new int[AlertResult.values().length];
        try {
            mapping[AlertResult.ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AlertResult.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$app$alert$AlertResult = mapping;
    }
}
