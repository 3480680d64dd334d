package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import app.item.CheckableItemBindings

internal class RadioOptionDelegateInit(
    private val adapter: SourceOfFundsAdapter,
) : (AdapterDelegateViewHolder) -> Unit {

    override fun invoke(holder: AdapterDelegateViewHolder) {
        // Each holder gets its own CheckableItemBindings, shared by every later bind of that
        // holder.
        val viewBinder = CheckableItemBindings()
        holder.onBind(RadioOptionBindAction(holder, viewBinder, adapter))
    }
}
