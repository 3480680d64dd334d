package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.fundstoinvest

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AbstractRadioSelectionBinding

/**
 * attachToRoot is false because the RecyclerView attaches the row itself.
 */
internal val ItemDelegateInflater: (LayoutInflater, ViewGroup) -> AbstractRadioSelectionBinding =
    { layoutInflater, parent ->
        AbstractRadioSelectionBinding.inflate(layoutInflater, parent, false)
    }
