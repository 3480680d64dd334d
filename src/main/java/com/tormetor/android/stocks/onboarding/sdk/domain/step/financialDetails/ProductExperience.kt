/*
 * Holds one product experience as three nullable strings, serializable by kotlinx and Java.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails

import kotlinx.serialization.Serializable

@Serializable
data class ProductExperience(
    val balance: String?,
    val frequency: String?,
    val exposure: String?,
) : java.io.Serializable
