/*
 * Supplies a debug onboarding profile with id "IT". It copies the shared default personal details,
 * setting residence, nationality and birth country to "IT". It then gives a fixed Torino address
 * and a tax number with no secondary number. Transaction reporting uses a tax identifier.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.IdentityNumberType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData

object ItalyTestProfile : OnboardingDebugState() {
    override val id: String = "IT"

    override fun getPersonalDetails() =
        defaultPersonalDetails.copy(
            countryOfResidence = "IT",
            nationality = "IT",
            countryOfBirth = "IT",
        )

    override fun getAddress() =
        Address(
            null,
            "Via Roma",
            "32",
            null,
            "Torino",
            "10123",
            "TO",
        )

    override fun getTaxNumberData() =
        TaxNumberData(
            taxNumber = "DYLDGO86P23F205X",
            secondaryTaxNumber = null,
        )

    override fun getTransactionReportingData() =
        TransactionReportingData(
            identityNumber = taxNumberData.taxNumber,
            identityNumberType = IdentityNumberType.TXID,
            skippedIdentityNumberTypes = emptyList(),
        )
}
