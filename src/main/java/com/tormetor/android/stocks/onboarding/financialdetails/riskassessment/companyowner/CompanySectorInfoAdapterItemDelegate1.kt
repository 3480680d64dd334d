package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.TextRowBinding

/**
 * Inflates the row without attaching it to the parent, because RecyclerView attaches child views
 * itself.
 */
internal object CompanySectorInfoAdapterItemDelegate1 : (LayoutInflater, ViewGroup) -> TextRowBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): TextRowBinding {
        return TextRowBinding.inflate(layoutInflater, parent, false)
    }
}
