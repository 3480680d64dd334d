/*
 * Holds the values the KYC confirmation screen shows, plus display fields derived once, at
 * construction, from those values.
 */
package com.tormetor.android.stocks.features.all.renravo

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country

data class KycConfirmationUIState(
    val isValidating: Boolean,
    val name: String?,
    val surname: String?,
    val dateOfBirth: String?,
    val country: Country,
    val nationality: Country,
    val secondNationality: Country?,
    val isUsPerson: Boolean,
    val streetName: String?,
    val streetNumber: String?,
    val streetNumberAddition: String?,
    val postCode: String?,
    val city: String?,
    val sourceOfFunds: String?,
) {
    /**
     * These fields are declared in the class body, so they are left out of equals, hashCode,
     * toString and copy parameters; copy recomputes them from the new constructor values.
     */
    val countryLabel = country.getLocalizedName()
    val nationalityLabel = nationality.getLocalizedName()
    val secondNationalityLabel = secondNationality?.getLocalizedName()
    val hasSecondNationality: Boolean = secondNationality != null
    /**
     * False for both null and an empty string.
     */
    val hasStreetNumberAddition: Boolean = !streetNumberAddition.isNullOrEmpty()
    /**
     * Null for US persons, otherwise the string resource id of the non-US label.
     */
    val notUsLabelResId: Int? = if (isUsPerson) null else R.string.onboarding_signed_agreements_reader_not_us_label
}
