/*
 * Supplies fixed Spanish test values to the onboarding debug tool. Personal details copy the
 * inherited defaults with every country field set to "ES", the address is a single hard-coded
 * street entry, and transaction reporting submits the inherited taxNumberData as a TXID identity
 * number.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.IdentityNumberType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData

internal object SpainOnboardingData : OnboardingDebugState() {

    override val id: String = "ES"

    /**
     * Personal details reuse "ES" for birth country, nationality and residence.
     */
    override fun getPersonalDetails(): PersonalDetails = defaultPersonalDetails.copy(
        countryOfBirth = id,
        nationality = id,
        countryOfResidence = id
    )

    /**
     * Arguments are positional except city and postalCode, so they must follow the Address
     * constructor's parameter order.
     */
    override fun getAddress() = Address(null, "Carrer Menéndez Pidal", "12", null, city = "España", postalCode = "07820", null)

    /**
     * The same string as the Belgian tax number, so both states submit an identical value.
     */
    override fun getTaxNumberData(): TaxNumberData = TaxNumberData(taxNumber = "00054237A", null)

    override fun getTransactionReportingData() = TransactionReportingData(
        identityNumber = taxNumberData.taxNumber,
        identityNumberType = IdentityNumberType.TXID,
        emptyList()
    )

}
