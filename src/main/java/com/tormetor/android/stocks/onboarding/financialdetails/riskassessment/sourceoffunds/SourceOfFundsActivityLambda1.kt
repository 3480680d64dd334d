package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.onboarding.widget.compose.CommercialRealEstateDisclaimerBody

/**
 * Composable with no parameters that renders the commercial real estate disclaimer body of the risk dialog.
 */
internal val sourceOfFundsActivityLambda1: @Composable () -> Unit = @Composable { CommercialRealEstateDisclaimerBody() }
