/*
 * Fills one planned amount option into a radio-style row. Each invoke call creates one
 * CheckableItemBindings. The holder's bind block then rewrites its title, click handler and
 * checked state for whichever item is bound, and sets it as the row's viewModel variable. The
 * title comes from the option's range when it has one and falls back to displayName otherwise; the
 * checked state mirrors the manual flag.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.fundstoinvest

import app.item.CheckableItemBindings
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.features.all.product.chart.highMoney
import com.tormetor.android.stocks.features.all.product.chart.lowMoney
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption
import app.databinding.AbstractRadioSelectionBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as ViewBindingHolder
import app.money.format.MoneyFormatter

internal class ItemDelegateBinder(
    private val adapter: FundsToInvestAdapter,
    private val numberFormats: MoneyFormatter,
    private val onTopicOptionClick: (StocksTopicOption) -> Unit,
) : (ViewBindingHolder<StocksTopicOption, AbstractRadioSelectionBinding>) -> Unit {
    override fun invoke(holder: ViewBindingHolder<StocksTopicOption, AbstractRadioSelectionBinding>) {
        // Created once per invoke call and reused across every bind of this holder, with all its
        // values overwritten each time.
        val itemBindings = CheckableItemBindings()

        holder.bind {
            // A range without a low end gives the less-than text, one without a high end gives the
            // more-than text, and otherwise the between text is used. For example, low null and
            // high 1000 shows the less-than string with 1000 formatted by numberFormats.
            itemBindings.setTitle(holder.item.topicOption.range?.let { range ->
                holder.context.run {
                    if (range.lowMoney == null)
                        getString(
                            R.string.onboarding_risk_planned_investment_amount_less_than,
                            numberFormats.format(range.highMoney!!),
                        )
                    else if (range.highMoney == null)
                        getString(
                            R.string.onboarding_risk_planned_investment_amount_more_than,
                            numberFormats.format(range.lowMoney!!),
                        )
                    else
                        getString(
                            R.string.onboarding_risk_planned_investment_amount_between_ranges,
                            numberFormats.format(range.lowMoney!!),
                            numberFormats.format(range.highMoney!!),
                        )
                }
            }
                ?: holder.item.topicOption.displayName)

            itemBindings.setOnClick {
                onTopicOptionClick(holder.item)
            }

            // manual is the flag updateSelectedTopic sets on exactly the chosen option.
            itemBindings.setChecked(holder.item.topicOption.manual)
            holder.binding.setVariable(BR.viewModel, itemBindings)
            // Applies the new values immediately, so a recycled row does not briefly show the
            // previous item.
            holder.binding.executePendingBindings()
        }
    }
}
