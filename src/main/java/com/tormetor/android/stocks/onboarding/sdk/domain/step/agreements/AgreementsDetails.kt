/*
 * Holds the list of agreements as step data, marked serializable so kotlinx.serialization can
 * encode and decode it.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.agreements

import com.tormetor.android.stocks.common.domain.model.onboarding.Agreement
import com.tormetor.android.stocks.onboarding.sdk.domain.StepData
import kotlinx.serialization.Serializable

@Serializable
data class AgreementsDetails(
    val agreements: List<Agreement>
) : StepData
