/*
 * Adapter for the net worth option list that keeps the checked option and gives all row binding to
 * one NetWorthItemDelegate.
 */
package app.riskassessment

import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption as TopicOptionItem
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.networth.NetWorthActivity
import app.news.list.ImageUiModel

class NetWorthAdapter(
    context: NetWorthActivity,
    currencyFormat: MoneyFormatter,
    callback: Function1<*, *>
) : ImageUiModel() {

    /** The option currently shown as checked. */
    var selectedItem: TopicOptionItem? = null

    init {
        // Passing this adapter lets the delegate read selectedItem for each row it binds.
        delegatesManager.addDelegate(NetWorthItemDelegate(context, this, currencyFormat, callback))
    }

}
