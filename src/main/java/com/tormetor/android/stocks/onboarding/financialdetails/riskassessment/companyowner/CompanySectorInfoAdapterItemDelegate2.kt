/*
 * Sets up a StocksTopicOption row holder by registering a
 * CompanySectorInfoAdapterItemDelegate2Binder as its bind callback. The binder, not this object,
 * fills the row whenever the holder is bound.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner

import app.databinding.TextRowBindingBase as TextRowBinding
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption as TopicOptionItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder

internal object CompanySectorInfoAdapterItemDelegate2 : (AdapterDelegateViewHolder<TopicOptionItem, TextRowBinding>) -> Unit {

    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewHolder<TopicOptionItem, TextRowBinding>) {
        adapterDelegateViewBinding.bind(CompanySectorInfoAdapterItemDelegate2Binder(adapterDelegateViewBinding))
    }
}
