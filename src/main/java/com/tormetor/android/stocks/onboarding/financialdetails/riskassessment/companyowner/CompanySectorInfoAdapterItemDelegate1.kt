/*
 * Inflates one sector row from layout_company_sector_info_item as a TextRowBindingBase. It passes
 * attachToParent false, so the caller attaches the row while the parent only supplies layout
 * parameters.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TextRowBindingBase as TextRowBinding
import com.tormetor.android.stocks.R

internal object CompanySectorInfoAdapterItemDelegate1 : (LayoutInflater, ViewGroup) -> TextRowBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): TextRowBinding {
        return DataBindingUtil.inflate(layoutInflater, R.layout.layout_company_sector_info_item, parent, false)
    }
}
