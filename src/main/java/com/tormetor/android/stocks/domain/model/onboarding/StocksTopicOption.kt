/*
 * Wraps a TopicOption as an Identifiable whose id is taken from the option's own id.
 */
package com.tormetor.android.stocks.domain.model.onboarding

import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.TopicOption

import identity.Identifiable

data class StocksTopicOption(
    val topicOption: TopicOption
) : Identifiable {
    override val id: String = topicOption.id
}
