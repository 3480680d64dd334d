/*
 * Describes a selectable option; id and manual are required, while the other fields default to
 * null, so kotlinx decoding accepts input without them.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails

import com.tormetor.android.stocks.onboarding.sdk.domain.BigMoneyRange
import kotlinx.serialization.Serializable

@Serializable
data class TopicOption(
    val id: String,
    val manual: Boolean,
    val displayName: String? = null,
    val maxLength: Int? = null,
    val range: BigMoneyRange? = null,
    val detailedInformation: String? = null
) : java.io.Serializable
