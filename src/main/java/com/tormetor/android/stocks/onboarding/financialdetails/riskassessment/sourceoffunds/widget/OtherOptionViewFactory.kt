/*
 * Inflates the other-option row layout and returns its data-binding object.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tormetor.android.stocks.R
import app.databinding.TextItemBindingBase

internal object OtherOptionViewFactory : (LayoutInflater, ViewGroup) -> TextItemBindingBase {
    override fun invoke(layoutInflater: LayoutInflater, view: ViewGroup): TextItemBindingBase {
        // attachToParent is false because the list attaches item views itself. The null component
        // selects the default binding component.
        return DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_risk_assessment_other_option_item,
            view,
            false,
            null
        )
    }
}
