/*
 * Lists agreement kinds and converts them to and from the onboarding Agreement.Type and
 * SignedAgreement.Type by constant name. valueOf throws IllegalArgumentException when a name has
 * no match, so the enums must keep identical constant names.
 */
package com.tormetor.android.stocks.domain.model.onboarding

import com.tormetor.android.onboarding.domain.step.agreements.Agreement
import com.tormetor.android.onboarding.domain.step.signedAgreements.SignedAgreement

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
    ABN_GENERAL_TERMS_GUARANTEE_SCHEME_DE;

    fun map() = Agreement.Type.valueOf(name)

    companion object {
        fun from(type: Agreement.Type) = valueOf(type.name)
        fun from(type: SignedAgreement.Type) = valueOf(type.name)
    }
}
