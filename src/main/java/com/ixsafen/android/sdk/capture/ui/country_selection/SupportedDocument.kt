/*
 * Holds one row of the supported-documents JSON, pairing a country's alpha-2 and alpha-3 codes and
 * English name with a three-letter document-type alias.
 */
package com.ixsafen.android.sdk.capture.ui.country_selection

import com.google.gson.annotations.SerializedName

data class SupportedDocument(
    @SerializedName("country_alpha2")
    val countryCodeAlpha2: String,
    @SerializedName("country_alpha3")
    val countryCodeAlpha3: String,
    @SerializedName("country")
    val countryEnglishName: String,
    @SerializedName("document_type")
    val documentType: String
)
