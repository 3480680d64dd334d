/*
 * Gives a case number for a SecurityType ordinal: only ETF maps to 1, and every other type reads
 * 0.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter;

import com.tormetor.android.stocks.common.domain.model.security.SecurityType;

/* Maps SecurityType ordinals to switch case labels. */
public abstract class SecurityTypeToggleMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$SecurityType;

    static {
        int[] is = new int[SecurityType.values().length];
        try {
            // If ETF is missing at run time, the store is skipped and the table stays all zero.
            is[SecurityType.ETF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$SecurityType = is;
    }
}
