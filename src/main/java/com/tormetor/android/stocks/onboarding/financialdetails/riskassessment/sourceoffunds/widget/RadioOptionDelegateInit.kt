/*
 * Prepares each new radio-option view holder. It creates one CheckableItemBindings and registers a
 * RadioOptionBindAction, which then runs on every bind of that holder.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget

import app.databinding.AbstractRadioSelectionBinding
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption as TopicOptionItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import app.item.CheckableItemBindings

internal class RadioOptionDelegateInit(
    private val adapter: SourceOfFundsAdapter,
) : (AdapterDelegateViewHolder<TopicOptionItem, AbstractRadioSelectionBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewHolder<TopicOptionItem, AbstractRadioSelectionBinding>) {
        // There is one instance per holder; every later bind of the holder reuses and updates it.
        val viewBinder = CheckableItemBindings()
        holder.bind(RadioOptionBindAction(holder, viewBinder, adapter))
    }
}
