/*
 * Agreement kinds used in onboarding; map converts one to the narrower Agreement.Type by matching
 * constant names.
 */
package com.tormetor.android.stocks.common.domain.model.onboarding

enum class AgreementType {
    DATA_SHARING,
    RISK_AND_WARNINGS_DISCLAIMER,
    PRIVACY_NOTICE,
    BUX_GENERAL_TERMS,
    SECURITIES_LENDING,
    NOT_US,
    TAX_RESIDENCE,
    FREE_SHARES_PROMO,
    ABN_GENERAL_TERMS,
    PRE_CONTRACTUAL_INFORMATION,
    ABN_GENERAL_TERMS_GUARANTEE_SCHEME_DE,
    CRYPTO_RISK_DISCLOSURE,
    CRYPTO_BUX_AI_TC,
    CRYPTO_ABN_CLIENT_AGREEMENT,
    PRIVACY_POLICY,
    PLATFORM_USAGE_TERMS,
    READER_BUX_GENERAL,
    READER_SECURITIES,
    READER_NOT_US,
    READER_TAX_RESIDENCE,
    READER_FREE_SHARES,
    READER_CLEARANCE_BANK,
    READER_PRE_CONTRACTUAL,
    READER_BANK_GUARANTEE_SCHEME,
    READER_BAAS_AGREEMENT;

    /**
     * Agreement.Type.valueOf(name) succeeds only for names present in both enums, such as
     * DATA_SHARING; a constant like BUX_GENERAL_TERMS has no counterpart, so valueOf throws
     * IllegalArgumentException.
     */
    fun map(): Agreement.Type = Agreement.Type.valueOf(name)

    companion object
}
