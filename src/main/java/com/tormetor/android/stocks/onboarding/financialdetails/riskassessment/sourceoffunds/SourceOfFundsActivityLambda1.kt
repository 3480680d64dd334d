package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.onboarding.widget.compose.RiskSourceOfFundsDialogBody

/**
 * Composable with no parameters that renders the risk source-of-funds dialog body.
 */
internal val sourceOfFundsActivityLambda1: @Composable () -> Unit = @Composable { RiskSourceOfFundsDialogBody() }
