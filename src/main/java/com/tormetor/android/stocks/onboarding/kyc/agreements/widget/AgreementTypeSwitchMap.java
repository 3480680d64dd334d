/*
 * Builds a lookup table once, at class initialization, that turns an AgreementType ordinal into a
 * fixed case number from 1 to 12, so a switch can branch on the table entry. Ordinals that are not
 * listed keep the default 0.
 */
package com.tormetor.android.stocks.onboarding.kyc.agreements.widget;

import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType;

// Maps AgreementType ordinals to switch case indices.
public abstract class AgreementTypeSwitchMap {
    /**
     * The array is indexed by ordinal. For example, PRIVACY_NOTICE.ordinal() reads 1 and
     * CRYPTO_ABN_CLIENT_AGREEMENT.ordinal() reads 12, while an unlisted constant reads 0.
     */
    public static final int[] $SwitchMap$com$tormetor$android$stocks$common$domain$model$onboarding$AgreementType;

    static {
        // Sizing by values().length lets the table cover every constant present at runtime,
        // including ones not named below.
        int[] iArr = new int[AgreementType.values().length];
        // If a named constant no longer exists at runtime, referencing it throws NoSuchFieldError.
        // Catching that error skips the entry and leaves it 0 instead of failing class
        // initialization.
        try {
            iArr[AgreementType.PRIVACY_NOTICE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AgreementType.DATA_SHARING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AgreementType.RISK_AND_WARNINGS_DISCLAIMER.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AgreementType.BUX_GENERAL_TERMS.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AgreementType.SECURITIES_LENDING.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AgreementType.NOT_US.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AgreementType.TAX_RESIDENCE.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AgreementType.FREE_SHARES_PROMO.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AgreementType.ABN_GENERAL_TERMS.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AgreementType.PRE_CONTRACTUAL_INFORMATION.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AgreementType.ABN_GENERAL_TERMS_GUARANTEE_SCHEME_DE.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AgreementType.CRYPTO_ABN_CLIENT_AGREEMENT.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        // The field is assigned only after every entry has been attempted, so readers always see
        // the fully filled table.
        $SwitchMap$com$tormetor$android$stocks$common$domain$model$onboarding$AgreementType = iArr;
    }
}
