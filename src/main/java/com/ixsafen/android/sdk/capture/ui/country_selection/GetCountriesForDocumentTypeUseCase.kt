/*
 * Builds the list of countries that support a given document type from two bundled raw JSON
 * resources. Each call re-reads and parses both resources: the supported-documents list is
 * filtered to the requested type, and the matching CountryCode constants are chosen by alpha-2
 * code. Those constants then get their alpha-3, English and native names written onto them, so the
 * values persist on the shared constants after the call. The result is sorted by display name.
 */
package com.ixsafen.android.sdk.capture.ui.country_selection

import android.content.Context
import com.google.gson.Gson
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.di.qualifier.ApplicationContext
import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi
import com.ixsafen.android.sdk.capture.utils.CountryCode
import com.ixsafen.android.sdk.capture.utils.JSONResourceReader
import org.json.JSONObject
import java.util.Locale

@InternalIxsafenApi
open class GetCountriesForDocumentTypeUseCase(
    @ApplicationContext private val context: Context
) {

    /**
     * Unrecognised aliases give null, so those entries never equal the requested type and drop
     * out.
     */
    private fun convertAlphaThreeToDocumentType(documentTypeAlias: String): DocumentType? =
        when (documentTypeAlias) {
            "NIC" -> DocumentType.NATIONAL_IDENTITY_CARD
            "PPO" -> DocumentType.PASSPORT
            "DLD" -> DocumentType.DRIVING_LICENCE
            "VIS" -> DocumentType.VISA
            "REP" -> DocumentType.RESIDENCE_PERMIT
            "WKP" -> DocumentType.WORK_PERMIT
            else -> null
        }

    open fun build(documentType: DocumentType): List<CountryCode> {
        val ixsafenSupportedDocuments = JSONResourceReader(
            context.resources,
            R.raw.ixsafen_supported_documents
        )
        // Each entry of the "data" array becomes one SupportedDocument.
        val supportedDocumentResponse: SupportedDocumentResponse = Gson().fromJson(
            ixsafenSupportedDocuments.jsonString,
            SupportedDocumentResponse::class.java
        )

        val supportedDocuments: List<SupportedDocument> =
            supportedDocumentResponse.data.filter {
                convertAlphaThreeToDocumentType(
                    it.documentType
                ) == documentType
            }

        val countryCodeNativeNameMap = JSONResourceReader(
            context.resources,
            R.raw.ixsafen_country_code_native_name_map
        )
        // Maps alpha-3 codes to native names.
        val countryCodeNativeNameObject = JSONObject(countryCodeNativeNameMap.jsonString)

        val supportedCountryList: List<CountryCode> =
            CountryCode.values().toList().filter { countryCode ->
                val alphaTwoList: List<String> = supportedDocuments.map { document ->
                    document.countryCodeAlpha2.lowercase(Locale.ENGLISH)
                }
                // Matching ignores case, so an entry with alpha-2 "Gb" keeps a constant named GB.
                countryCode.name.lowercase(Locale.ENGLISH) in alphaTwoList
            }

        // Fields are written only when the enum name equals the alpha-2 code exactly, case
        // included.
        supportedCountryList.forEach { countryCode ->
            supportedDocuments.forEach { supportedDocument ->
                if (countryCode.name == supportedDocument.countryCodeAlpha2) {
                    countryCode.alpha3 = supportedDocument.countryCodeAlpha3
                    countryCode.englishName = supportedDocument.countryEnglishName
                    // getString throws a JSONException if the map has no key for this alpha-3
                    // code, which aborts the whole build.
                    countryCode.nativeName =
                        countryCodeNativeNameObject.getString(supportedDocument.countryCodeAlpha3)
                }
            }
        }

        // Sorting runs after names are assigned, because displayName may depend on them.
        return supportedCountryList.sortedBy { it.displayName }
    }
}
