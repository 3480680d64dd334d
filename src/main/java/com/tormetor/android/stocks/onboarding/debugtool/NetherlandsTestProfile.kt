/*
 * Supplies a debug onboarding profile with id "NL". It copies the shared default personal details,
 * setting residence, nationality and birth country to "NL". It then gives a fixed Amsterdam
 * address and a tax number with no secondary number. Transaction reporting uses a passport.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.IdentityNumberType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData

object NetherlandsTestProfile : OnboardingDebugState() {
    override val id: String = "NL"

    override fun getPersonalDetails() =
        defaultPersonalDetails.copy(
            countryOfResidence = "NL",
            nationality = "NL",
            countryOfBirth = "NL",
        )

    override fun getAddress() =
        Address(
            null,
            "Spuistraat",
            "144",
            null,
            "Amsterdam",
            "1012VA",
            null,
        )

    override fun getTaxNumberData() =
        TaxNumberData(
            taxNumber = "174559434",
            secondaryTaxNumber = null,
        )

    override fun getTransactionReportingData() =
        TransactionReportingData(
            identityNumber = "ID12345X2",
            identityNumberType = IdentityNumberType.PASSPORT,
            skippedIdentityNumberTypes = emptyList(),
        )
}
