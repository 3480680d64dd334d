/*
 * Builds the same SecurityType table as SecurityTypeSwitchMap, once at class load: EQTY maps to 1,
 * CRYPTO to 2, ETF to 3 and ETC to 4, while unlisted constants keep 0.
 */
package com.tormetor.android.stocks.features.all.search.ui;

import com.tormetor.android.stocks.common.domain.model.security.SecurityType;

public abstract class SecurityTypeSwitchMapCopy {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$SecurityType;

    static {
        // The array is sized from values(), so every ordinal has a slot, and any constant added
        // later reads 0.
        int[] map = new int[SecurityType.values().length];
        try {
            // The writes are guarded one by one, so a missing constant skips only its own entry.
            map[SecurityType.EQTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SecurityType.CRYPTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SecurityType.ETF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SecurityType.ETC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$SecurityType = map;
    }
}
