/*
 * Supplies fixed German test values to the onboarding debug tool. Personal details copy the
 * inherited defaults and set every country field to "DE", and the address is in Berlin. Unlike the
 * other country states, transaction reporting does not reuse the tax number, so the two records
 * can be changed independently.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.IdentityNumberType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData

/**
 * Personal details reuse "DE" for birth country, nationality and residence.
 */
internal object GermanyOnboardingData : OnboardingDebugState() {

    override val id: String = "DE"

    override fun getPersonalDetails(): PersonalDetails = defaultPersonalDetails.copy(
        countryOfBirth = id,
        nationality = id,
        countryOfResidence = id
    )

    /**
     * Arguments are positional except city and postalCode, so their order must match the Address
     * constructor.
     */
    override fun getAddress() = Address(null, "Friedrichstraße", "52", null, city = "Berlin", postalCode = "10117", null)

    /**
     * An eleven-digit numeric string, kept separate from the identity number sent with transaction
     * reporting.
     */
    override fun getTaxNumberData(): TaxNumberData = TaxNumberData(taxNumber = "26954371827", null)

    // Uses a passport number rather than the tax number
    override fun getTransactionReportingData(): TransactionReportingData = TransactionReportingData(
        identityNumber = "ID12345X2",
        identityNumberType = IdentityNumberType.PASSPORT,
        emptyList()
    )
}
