/*
 * Fills one sector row from the holder's current item: the option's display name goes into the
 * label and its detailed information into the value. The payload list is ignored, so every bind
 * sets both fields.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner

import app.databinding.TextRowBindingBase as TextRowBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption as TopicOptionItem

internal class CompanySectorInfoAdapterItemDelegate2Binder(
    private val holder: AdapterDelegateViewHolder<TopicOptionItem, TextRowBinding>
) : (List<*>) -> Unit {

    override fun invoke(items: List<*>) {
        val binding: TextRowBinding = holder.binding as TextRowBinding
        binding.label = (holder.item as TopicOptionItem).topicOption.displayName
        binding.setValue((holder.item as TopicOptionItem).topicOption.detailedInformation)
        // Applies the values immediately rather than on the next frame.
        binding.executePendingBindings()
    }
}
