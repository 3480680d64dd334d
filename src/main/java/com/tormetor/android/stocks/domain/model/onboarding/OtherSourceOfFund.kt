/*
 * Wraps a financial-details TopicOption as an identifiable item, copying its id once at
 * construction.
 */
package com.tormetor.android.stocks.domain.model.onboarding

import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.TopicOption
import identity.Identifiable

data class OtherSourceOfFund(
    val topicOption: TopicOption
) : Identifiable {
    override val id: String = topicOption.id
}
