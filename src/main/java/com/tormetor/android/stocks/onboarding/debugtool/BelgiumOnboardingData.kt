package com.tormetor.android.stocks.onboarding.debugtool

import com.tormetor.android.stocks.onboarding.sdk.domain.TaxNumberData
import com.tormetor.android.stocks.onboarding.sdk.domain.step.address.Address
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.PersonalDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.IdentityNumberType
import com.tormetor.android.stocks.onboarding.sdk.domain.step.transactionReporting.TransactionReportingData

/**
 * Personal details reuse the country code "BE" for birth country, citizenship and social security
 * number.
 */
internal object BelgiumOnboardingData : OnboardingDebugState() {

    override val id: String = "BE"

    override val personalDetails: PersonalDetails = defaultPersonalDetails.copy(
        countryOfBirth = id,
        citizenship = id,
        socialSecurityNumber = id
    )

    override val address = Address(null, "Rudolfstraat", "49", null, city = "Antwerpen", postcode = "2018", null)

    override val taxNumberData: TaxNumberData = TaxNumberData(taxNumber = "00054237A", null)

    /**
     * The tax number is reused as a TXID identity number, with an empty trailing list.
     */
    override val transactionReportingData = TransactionReportingData(
        identityNumber = taxNumberData.taxNumber,
        identityNumberType = IdentityNumberType.TXID,
        emptyList()
    )
}
