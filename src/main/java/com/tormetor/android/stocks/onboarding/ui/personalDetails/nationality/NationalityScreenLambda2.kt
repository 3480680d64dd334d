/*
 * Builds the same private composable as the first lambda: NationalityScreen at the
 * personal-details step with value 22, both flags false, and Country("NL").
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.nationality

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import progress.state.CurrentUserProgressViewState

private val `NationalityScreenLambda$2`: @Composable () -> Unit = { NationalityScreen(progressViewState = CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 22), isFromSettings = false, fromTaxCompliance = false, Country("NL")) }
