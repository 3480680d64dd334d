/*
 * A tax number paired with its domicile, serializable by both kotlinx.serialization and java.io.
 */
package com.tormetor.android.stocks.common.domain.model.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class SecondaryTaxNumber(
    val taxNumberDomicile: String,
    val taxNumberValue: String
) : java.io.Serializable
