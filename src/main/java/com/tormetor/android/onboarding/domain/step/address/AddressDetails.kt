/*
 * Step data for a current and a previous address, both optional and null until set.
 */
package com.tormetor.android.onboarding.domain.step.address

import com.tormetor.android.onboarding.domain.StepData
import java.io.Serializable

data class AddressDetails(
    val currentAddress: Address? = null,
    val previousAddress: Address? = null
) : StepData, Serializable
