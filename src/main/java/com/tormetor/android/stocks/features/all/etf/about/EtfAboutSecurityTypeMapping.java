/*
 * Builds a static table indexed by SecurityType ordinal, holding 1 for ETF, 2 for ETC and 0 for
 * every other type.
 */
package com.tormetor.android.stocks.features.all.etf.about;

import com.tormetor.android.stocks.common.domain.model.security.SecurityType;

public abstract class EtfAboutSecurityTypeMapping {

    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$SecurityType;

    static {
        // Sized by the count of SecurityType constants, so any other constant keeps slot value 0.
        // A missing ETF or ETC also stays 0 through its catch.
        int[] values = new int[SecurityType.values().length];
        try {
            values[SecurityType.ETF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[SecurityType.ETC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$security$SecurityType = values;
    }

    public EtfAboutSecurityTypeMapping() {
    }
}
