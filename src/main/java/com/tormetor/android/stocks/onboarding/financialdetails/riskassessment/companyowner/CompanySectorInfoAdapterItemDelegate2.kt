package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder

/**
 * Gives each holder its own binder, so every bind reads that holder's current item.
 */
internal object CompanySectorInfoAdapterItemDelegate2 : (AdapterDelegateViewHolder) -> Unit {

    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewHolder) {
        adapterDelegateViewBinding.onBind(CompanySectorInfoAdapterItemDelegate2Binder(adapterDelegateViewBinding))
    }
}
