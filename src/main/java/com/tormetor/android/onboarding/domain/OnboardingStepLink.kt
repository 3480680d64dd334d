/*
 * Enumerates the onboarding step paths a link can point to. Each constant holds the same string
 * twice: SerializedName lets Gson read and write the constant as that JSON string, and value gives
 * the path back in code. When an entry is edited or added, both strings must stay equal, or JSON
 * and value drift apart. Gson compares the whole string exactly, so overlapping paths never
 * capture one another, and a string matching no entry reads as null.
 */
package com.tormetor.android.onboarding.domain

import com.google.gson.annotations.SerializedName

enum class OnboardingStepLink(val value: String) {
    /**
     * Parent of the four entries whose paths continue under personal_details.
     */
    @SerializedName("applications/current/personal_details")
    PERSONAL_DETAILS("applications/current/personal_details"),

    @SerializedName("applications/current/applicant")
    APPLICANT("applications/current/applicant"),

    @SerializedName("applications/current/personal_details/location_of_birth")
    BIRTH_LOCATION("applications/current/personal_details/location_of_birth"),

    @SerializedName("applications/current/personal_details/email-verification")
    EMAIL_VERIFICATION("applications/current/personal_details/email-verification"),

    @SerializedName("applications/current/addresses")
    ADDRESS_DETAILS("applications/current/addresses"),

    @SerializedName("applications/current/personal_details/nin")
    NIN_DETAILS("applications/current/personal_details/nin"),

    @SerializedName("applications/current/financial_details")
    FINANCIAL_DETAILS("applications/current/financial_details"),

    @SerializedName("applications/current/risk_warning")
    RISK_WARNING("applications/current/risk_warning"),

    @SerializedName("applications/current/proof_of_id")
    PROOF_OF_ID("applications/current/proof_of_id"),

    @SerializedName("applications/current/deposit")
    DEPOSIT("applications/current/deposit"),

    @SerializedName("applications/current/live_selfie")
    LIVE_SELFIE("applications/current/live_selfie"),

    @SerializedName("applications/current/proof_of_address")
    PROOF_OF_ADDRESS("applications/current/proof_of_address"),

    @SerializedName("applications/current/phone_verification")
    PHONE_VERIFICATION("applications/current/phone_verification"),

    @SerializedName("applications/current/transaction_reporting")
    TRANSACTION_REPORTING("applications/current/transaction_reporting"),

    @SerializedName("applications/current/account_creation")
    ACCOUNT_CREATION("applications/current/account_creation"),

    /**
     * This path is the prefix shared by every other entry; exact matching keeps it from claiming
     * them.
     */
    @SerializedName("applications/current")
    ACCOUNT_CREATED("applications/current"),

    @SerializedName("applications/current/agreements")
    AGREEMENTS("applications/current/agreements"),

    @SerializedName("applications/current/tax_number")
    TAX_NUMBER("applications/current/tax_number"),

    @SerializedName("applications/current/personal_details/phone_number")
    PHONE_NUMBER("applications/current/personal_details/phone_number"),

    @SerializedName("applications/current/signed_agreements")
    SIGNED_AGREEMENTS("applications/current/signed_agreements")
}
