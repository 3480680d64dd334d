/*
 * Supplies fixed Belgian test values to the onboarding debug tool by overriding the
 * OnboardingDebugState hooks. Each getter builds a new object on every call: personal details
 * copied from the inherited defaults, an Antwerpen address, a tax number, and a transaction
 * reporting record whose identity number comes from the inherited taxNumberData property.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.IdentityNumberType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData

/**
 * Personal details reuse the country code "BE" for birth country, nationality and residence.
 */
internal object BelgiumOnboardingData : OnboardingDebugState() {

    override val id: String = "BE"

    override fun getPersonalDetails(): PersonalDetails = defaultPersonalDetails.copy(
        countryOfBirth = id,
        nationality = id,
        countryOfResidence = id
    )

    /**
     * Most arguments are positional, so the unnamed values and null slots must keep the Address
     * constructor's parameter order or they shift into other fields.
     */
    override fun getAddress() = Address(null, "Rudolfstraat", "49", null, city = "Antwerpen", postalCode = "2018", null)

    override fun getTaxNumberData(): TaxNumberData = TaxNumberData(taxNumber = "00054237A", null)

    /**
     * TXID is paired with the inherited taxNumberData value rather than a call to
     * getTaxNumberData; the third argument stays an empty list.
     */
    override fun getTransactionReportingData() = TransactionReportingData(
        identityNumber = taxNumberData.taxNumber,
        identityNumberType = IdentityNumberType.TXID,
        emptyList()
    )
}
