/*
 * Turns a SecurityType ordinal into a case number: EQTY gives 1, ETF 2, ETC 3 and CRYPTO 4, while
 * any other type reads 0.
 */
package com.tormetor.android.stocks.features.all.assetlist.usecase;

import com.tormetor.android.stocks.common.domain.model.security.SecurityType;

/* Maps SecurityType ordinals to switch case labels. */
public abstract class AssetListSecurityTypeMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$SecurityType;

    static {
        int[] is = new int[SecurityType.values().length];
        try {
            // Each store has its own try, so a constant missing at run time is skipped and leaves
            // its slot at 0 without blocking the others.
            is[SecurityType.EQTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SecurityType.ETF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SecurityType.ETC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SecurityType.CRYPTO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$SecurityType = is;
    }
}
