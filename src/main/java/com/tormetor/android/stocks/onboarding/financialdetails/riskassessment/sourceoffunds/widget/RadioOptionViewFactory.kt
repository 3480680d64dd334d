/*
 * Inflates the radio-option row layout and returns its data-binding object.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tormetor.android.stocks.R
import app.databinding.AbstractRadioSelectionBinding

internal object RadioOptionViewFactory : (LayoutInflater, ViewGroup) -> AbstractRadioSelectionBinding {
    override fun invoke(layoutInflater: LayoutInflater, view: ViewGroup): AbstractRadioSelectionBinding {
        // attachToParent is false because the list attaches item views itself. The null component
        // selects the default binding component.
        return DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_risk_assessment_list_item,
            view,
            false,
            null
        )
    }
}
