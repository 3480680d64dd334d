/*
 * Supplies the inflater for radio-option rows from the parent's context, so rows use its theme.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.widget

import android.view.LayoutInflater
import android.view.ViewGroup

object RadioOptionLayoutInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
