/*
 * Step data holding a single product string, serializable through kotlinx.serialization.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationData(
    val product: String,
) : StepData
