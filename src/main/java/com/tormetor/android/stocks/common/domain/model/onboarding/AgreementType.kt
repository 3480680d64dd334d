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
    CRYPTO_ABN_CLIENT_AGREEMENT;

    /**
     * valueOf throws IllegalArgumentException for names absent from Agreement.Type, for example
     * BUX_GENERAL_TERMS.
     */
    fun map(): Agreement.Type = Agreement.Type.valueOf(name)

    companion object
}
