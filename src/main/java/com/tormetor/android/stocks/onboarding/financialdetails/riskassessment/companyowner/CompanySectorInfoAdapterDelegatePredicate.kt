/*
 * Accepts an item only when it is a StocksTopicOption. List and position are ignored, and null
 * yields false.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner

import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption as TopicOptionItem

internal class CompanySectorInfoAdapterDelegatePredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean =
        item is TopicOptionItem
}
