/*
 * Step data holding a current and a previous Address, both optional.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.address

import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import kotlinx.serialization.Serializable

/**
 * Both default to null, so either may be omitted.
 */
@Serializable
data class AddressDetails(
    val currentAddress: Address? = null,
    val previousAddress: Address? = null,
) : StepData, java.io.Serializable
