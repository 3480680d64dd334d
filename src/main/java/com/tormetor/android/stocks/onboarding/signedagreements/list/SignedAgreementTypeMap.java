/*
 * Fills, at class load, an int table indexed by SignedAgreement.Type ordinal: BUX_CLIENT_AGREEMENT
 * gives 1, AACB_CLIENT_AGREEMENT 2, PRE_CONTRACTUAL_INFORMATION 3, and every other constant keeps
 * 0.
 */
package com.tormetor.android.stocks.onboarding.signedagreements.list;

import com.tormetor.android.stocks.common.domain.model.onboarding.SignedAgreement;

// Maps SignedAgreement.Type constants to switch case indices.
public abstract class SignedAgreementTypeMap {
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$onboarding$SignedAgreement$Type;

    static {
        int[] mapping = new int[SignedAgreement.Type.values().length];
        // Per-constant try blocks let the table build even if one of these constants is absent at
        // run time; that slot just stays 0.
        try {
            mapping[SignedAgreement.Type.BUX_CLIENT_AGREEMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SignedAgreement.Type.AACB_CLIENT_AGREEMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SignedAgreement.Type.PRE_CONTRACTUAL_INFORMATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$onboarding$SignedAgreement$Type = mapping;
    }
}
