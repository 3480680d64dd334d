/*
 * Supplies fixed French test values to the onboarding debug tool. Personal details copy the
 * inherited defaults with every country field set to id, the address is in Paris, and transaction
 * reporting reuses the inherited taxNumberData as a TXID identity number, so the debug state's id
 * drives all country fields.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.IdentityNumberType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData

internal object FranceOnboardingData : OnboardingDebugState() {

    override val id: String = "FR"

    /**
     * Personal details reuse "FR" for birth country, nationality and residence.
     */
    override fun getPersonalDetails(): PersonalDetails = defaultPersonalDetails.copy(
        countryOfBirth = id,
        nationality = id,
        countryOfResidence = id
    )

    /**
     * Values are positional apart from city and postalCode, so they depend on the Address
     * constructor's parameter order.
     */
    override fun getAddress() = Address(null, "Rue de Clery", "50", null, city = "Paris", postalCode = "75002", null)

    /**
     * A thirteen-digit numeric string, unlike the alphanumeric value used for Belgium and Spain.
     */
    override fun getTaxNumberData(): TaxNumberData = TaxNumberData(taxNumber = "3023217600053", null)

    override fun getTransactionReportingData() = TransactionReportingData(
        identityNumber = taxNumberData.taxNumber,
        identityNumberType = IdentityNumberType.TXID,
        emptyList()
    )


}
