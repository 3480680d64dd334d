/*
 * Prepares each new other-option view holder. It creates one CheckableItemBindings and registers
 * an OtherOptionBindAction, which then runs on every bind of that holder.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget

import app.databinding.TextItemBindingBase
import com.tormetor.android.stocks.domain.model.onboarding.OtherSourceOfFund as OtherOptionItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import app.item.CheckableItemBindings

internal class OtherOptionDelegateInit(
    private val adapter: SourceOfFundsAdapter,
) : (AdapterDelegateViewHolder<OtherOptionItem, TextItemBindingBase>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewHolder<OtherOptionItem, TextItemBindingBase>) {
        // There is one instance per holder, reused on every rebind rather than recreated.
        val viewBinder = CheckableItemBindings()

        holder.bind(OtherOptionBindAction(holder, viewBinder, adapter))
    }
}
