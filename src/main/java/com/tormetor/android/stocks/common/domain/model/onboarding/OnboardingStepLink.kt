/*
 * Onboarding steps, each holding a relative path that starts with applications/current; segments
 * mix hyphens and underscores, so the strings must be matched exactly as written.
 */
package com.tormetor.android.stocks.common.domain.model.onboarding

enum class OnboardingStepLink(val value: String) {
    PERSONAL_DETAILS("applications/current/personal_details"),
    APPLICANT("applications/current/applicant"),
    /**
     * Nested one level beneath the PERSONAL_DETAILS path, as are the email and social
     * verification, NIN and phone number steps.
     */
    BIRTH_LOCATION("applications/current/personal_details/location_of_birth"),
    EMAIL_VERIFICATION("applications/current/personal_details/email-verification"),
    SOCIAL_VERIFICATION("applications/current/personal_details/social-network-verification"),
    ADDRESS_DETAILS("applications/current/addresses"),
    NIN_DETAILS("applications/current/personal_details/nin"),
    FINANCIAL_DETAILS("applications/current/financial_details"),
    RISK_WARNING("applications/current/risk_warning"),
    PROOF_OF_ID("applications/current/proof_of_id"),
    LIVE_SELFIE("applications/current/live_selfie"),
    PROOF_OF_ADDRESS("applications/current/proof_of_address"),
    PHONE_VERIFICATION("applications/current/phone_verification"),
    TRANSACTION_REPORTING("applications/current/transaction_reporting"),
    ACCOUNT_CREATION("applications/current/account_creation"),
    /**
     * The bare applications/current prefix itself, which every other value extends.
     */
    ACCOUNT_CREATED("applications/current"),
    AGREEMENTS("applications/current/agreements"),
    TAX_NUMBER("applications/current/tax_number"),
    PHONE_NUMBER("applications/current/personal_details/phone_number"),
    SIGNED_AGREEMENTS("applications/current/signed_agreements")
}
