/*
 * Builds a table, once when the class is initialized, that maps each SecurityType ordinal to a
 * case number: 1 for EQTY, 2 for CRYPTO, 3 for ETF and 4 for ETC.
 */
package com.tormetor.android.stocks.features.raltatec.setup;

import com.tormetor.android.stocks.common.domain.model.security.SecurityType;

public abstract class SavingsPlanSetupSecurityTypes {
    // Maps SecurityType ordinals to the case indices used by switches over the security type
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$SecurityType;

    static {
        // The array is sized from values(), so every ordinal is a valid index. Constants that are
        // not listed keep 0. If a listed constant is missing at run time, the NoSuchFieldError is
        // caught and its slot also stays 0.
        int[] is = new int[SecurityType.values().length];
        try {
            is[SecurityType.EQTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SecurityType.CRYPTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SecurityType.ETF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SecurityType.ETC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$SecurityType = is;
    }
}
