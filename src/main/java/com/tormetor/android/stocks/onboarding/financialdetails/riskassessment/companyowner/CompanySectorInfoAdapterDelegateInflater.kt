/*
 * Returns an inflater built from the parent's context, so inflated rows pick up that context's
 * theme.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner

import android.view.LayoutInflater
import android.view.ViewGroup

internal object CompanySectorInfoAdapterDelegateInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
