/*
 * Marks list entries to draw as the other-option row: any OtherOptionItem matches, whatever the
 * list or position, and null never does.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget

import com.tormetor.android.stocks.domain.model.onboarding.OtherSourceOfFund as OtherOptionItem

class OtherOptionPredicate : (Any?, List<Any?>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean{
        return item is OtherOptionItem
    }
}
