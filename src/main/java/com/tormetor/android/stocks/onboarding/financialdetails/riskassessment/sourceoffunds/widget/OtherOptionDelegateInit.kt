package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import app.item.CheckableItemBindings

internal class OtherOptionDelegateInit(
    private val adapter: SourceOfFundsAdapter,
) : (AdapterDelegateViewHolder) -> Unit {

    override fun invoke(holder: AdapterDelegateViewHolder) {
        // Each holder gets one CheckableItemBindings, which is reused on every bind of that
        // holder.
        val viewBinder = CheckableItemBindings()

        holder.onBind(OtherOptionBindAction(holder, viewBinder, adapter))
    }
}
