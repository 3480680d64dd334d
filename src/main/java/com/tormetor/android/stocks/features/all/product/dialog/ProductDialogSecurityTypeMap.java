/*
 * Builds, once at class initialization, a lookup table from SecurityType ordinals to case numbers:
 * ETF gives 1, CRYPTO gives 2, and every other constant keeps the array default 0.
 */
package com.tormetor.android.stocks.features.all.product.dialog;

import com.tormetor.android.stocks.common.domain.model.security.SecurityType;

public abstract class ProductDialogSecurityTypeMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$SecurityType;

    // Maps SecurityType ordinals to switch case indices.
    static {
        // Sized by values().length, so any constant's ordinal is a valid index.
        int[] mapping = new int[SecurityType.values().length];
        try {
            mapping[SecurityType.ETF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SecurityType.CRYPTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$SecurityType = mapping;
    }
}
