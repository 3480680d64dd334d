package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.IdentityNumberType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData

/**
 * Debug onboarding profile "IT", with Italian residence, nationality and birthplace on top of the
 * default personal details.
 */
object ItalyTestProfile : OnboardingDebugState() {
    override val id: String = "IT"

    override val personalDetails =
        defaultPersonalDetails.copy(
            residentOfCountry = "IT",
            nationalityOfCountry = "IT",
            placeOfBirth = "IT",
        )

    override val address =
        Address(
            null,
            "Via Roma",
            "32",
            null,
            "Torino",
            "10123",
            "TO",
        )

    override val taxNumberData =
        TaxNumberData(
            taxNumber = "DYLDGO86P23F205X",
            reasonNoTaxNumber = null,
        )

    /**
     * Reuses taxNumberData.taxNumber, so the two tax numbers in this profile always match.
     */
    override val transactionReportingData =
        TransactionReportingData(
            taxNumber = taxNumberData.taxNumber,
            identityNumberType = IdentityNumberType.TXID,
            identityNumbersOfCitizenship = emptyList(),
        )
}
