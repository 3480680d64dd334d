/*
 * Turns each net worth option's money range into a row title and marks the row checked when it
 * matches the adapter's selectedItem. A range with no lower bound reads as "less than" its upper
 * bound. A range with no upper bound reads as "more than" its lower bound. Otherwise the title
 * shows both bounds joined by a dash. Clicks go to a ClickHandler built from this delegate and the
 * bound item.
 */
package app.riskassessment

import android.content.Context
import app.bindings.ClickHandler
import app.databinding.AbstractRadioSelectionBinding
import app.item.CheckableItemBindings
import app.news.list.ItemBindingDelegate
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption as TopicOptionItem
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.features.all.product.chart.highMoney
import com.tormetor.android.stocks.features.all.product.chart.lowMoney
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.networth.NetWorthActivity
import com.tormetor.android.stocks.onboarding.sdk.domain.BigMoneyRange

/** Binds net worth range options to the risk assessment list item layout. */
class NetWorthItemDelegate(
    context: NetWorthActivity,
    val adapter: NetWorthAdapter,
    val currencyFormat: MoneyFormatter,
    val callback: Function1<*, *>
) : ItemBindingDelegate<TopicOptionItem, AbstractRadioSelectionBinding, CheckableItemBindings>(TopicOptionItem::class.java) {

    /**
     * Only string lookups are done on this, so the activity is kept as a plain Context.
     */
    val context: Context = context

    override fun getLayoutId() = R.layout.layout_risk_assessment_list_item

    override fun createBinding(binding: AbstractRadioSelectionBinding): CheckableItemBindings {
        return CheckableItemBindings()
    }

    override fun bindItem(binding: CheckableItemBindings, item: TopicOptionItem) {
        // Every option must carry a range, or this assertion throws while binding.
        val range: BigMoneyRange = item.topicOption.range!!

        // For example, a range with a null lower bound and an upper bound of 10,000 formats only
        // 10,000 into the "less than" string. A range with both bounds null reaches the first
        // branch and throws on the upper bound.
        binding.title = when {
            range.lowMoney == null -> {
                val highMoney = range.highMoney!!
                context.getString(
                    R.string.onboarding_risk_net_worth_less_than,
                    currencyFormat.format(highMoney)
                )
            }
            range.highMoney == null -> {
                val lowMoney = range.lowMoney!!
                context.getString(
                    R.string.onboarding_risk_net_worth_more_than,
                    currencyFormat.format(lowMoney)
                )
            }
            else -> {
                // Both bounds are known to be non-null here, because the two branches above catch
                // either one being null.
                val lowMoney = range.lowMoney!!
                val highMoney = range.highMoney!!
                "${currencyFormat.format(lowMoney)} - ${currencyFormat.format(highMoney)}"
            }
        }

        // The check uses equals, so with no selection (null) no row is checked.
        binding.setChecked(item == adapter.selectedItem)
        binding.onClick = ClickHandler(2, this, item)
    }
}
