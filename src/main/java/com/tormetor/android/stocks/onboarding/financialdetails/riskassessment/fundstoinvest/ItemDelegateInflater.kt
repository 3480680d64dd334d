/*
 * Inflates the risk assessment list row through data binding without attaching it to the parent,
 * giving the binding that ItemDelegateBinder fills.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.fundstoinvest

import androidx.databinding.DataBindingUtil
import com.tormetor.android.stocks.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AbstractRadioSelectionBinding

internal val ItemDelegateInflater: (LayoutInflater, ViewGroup) -> AbstractRadioSelectionBinding =
    { layoutInflater, parent ->
        DataBindingUtil.inflate(layoutInflater, R.layout.layout_risk_assessment_list_item, parent, false)
    }
