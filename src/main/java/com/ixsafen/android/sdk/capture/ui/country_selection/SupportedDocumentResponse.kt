/*
 * Top-level wrapper whose "data" array Gson parses into SupportedDocument entries.
 */
package com.ixsafen.android.sdk.capture.ui.country_selection

import com.google.gson.annotations.SerializedName

data class SupportedDocumentResponse(
    @SerializedName("data")
    val data: List<SupportedDocument>
)
