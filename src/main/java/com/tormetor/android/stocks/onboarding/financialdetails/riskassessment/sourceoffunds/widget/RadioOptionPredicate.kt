/*
 * Marks list entries to draw as radio rows: any TopicOptionItem matches, whatever the list or
 * position, and null never does.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget

import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption as TopicOptionItem

class RadioOptionPredicate : (Any?, List<Any?>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean{
        return item is TopicOptionItem
    }
}
