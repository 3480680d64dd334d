package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget

import option.OtherOptionItem
import functions.ComposeHolder

class OtherOptionPredicate : ComposeHolder<Any?, List<Any?>, Int, Boolean> {

    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean{
        // Matches only OtherOptionItem instances; the list and the position are ignored.
        return item is OtherOptionItem
    }
}
